package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Stand-in for the code scanner library (not served by the registry): the view that shows the
 * camera preview.
 */
public class CodeScannerView extends FrameLayout {
  private final SurfaceView previewView;

  /**
   * Only the preview; the library's view also draws a viewfinder frame.
   */
  public CodeScannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    previewView = new SurfaceView(context);
    addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  SurfaceHolder getPreviewHolder() {
    return previewView.getHolder();
  }
}
