/*
 * Unlike the public CodeScanner, this one has no scan modes, flash, zoom or camera choice. It
 * always behaves like the library's default single-scan mode, ending the scan after the first code
 * it finds.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the code scanner library (not served by the registry). startPreview opens the
 * camera and decodes its preview frames with zxing on a background thread; the first code found
 * goes to the decode callback and the preview stops until startPreview is called again.
 */
@SuppressWarnings("deprecation")
public final class CodeScanner {
  public static final List<BarcodeFormat> ALL_FORMATS = Arrays.asList(BarcodeFormat.values());

  private final CodeScannerView scannerView;
  private final ExecutorService decoder = Executors.newSingleThreadExecutor();
  private final MultiFormatReader reader = new MultiFormatReader();
  private List<BarcodeFormat> formats = ALL_FORMATS;
  private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
  private ErrorCallback errorCallback;
  private DecodeCallback decodeCallback;
  private Camera camera;
  private volatile boolean scanning;
  private volatile boolean decoding;

  public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
    scannerView = view;
  }

  public List<BarcodeFormat> getFormats() {
    return formats;
  }

  public void setFormats(@NonNull List<BarcodeFormat> formats) {
    this.formats = formats;
  }

  public AutoFocusMode getAutoFocusMode() {
    return autoFocusMode;
  }

  public void setAutoFocusMode(@NonNull AutoFocusMode autoFocusMode) {
    this.autoFocusMode = autoFocusMode;
  }

  public ErrorCallback getErrorCallback() {
    return errorCallback;
  }

  public void setErrorCallback(ErrorCallback errorCallback) {
    this.errorCallback = errorCallback;
  }

  public DecodeCallback getDecodeCallback() {
    return decodeCallback;
  }

  public void setDecodeCallback(DecodeCallback decodeCallback) {
    this.decodeCallback = decodeCallback;
  }

  public void startPreview() {
    try {
      if (camera == null) {
        camera = Camera.open();
        if (camera == null) {
          throw new IllegalStateException("No back-facing camera");
        }
        Camera.Parameters parameters = camera.getParameters();
        String focusMode = autoFocusMode == AutoFocusMode.CONTINUOUS
            ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_AUTO;
        if (parameters.getSupportedFocusModes().contains(focusMode)) {
          parameters.setFocusMode(focusMode);
          camera.setParameters(parameters);
        }
        Camera.Size size = parameters.getPreviewSize();
        camera.setPreviewDisplay(scannerView.getPreviewHolder());
        camera.setPreviewCallback((frame, source) -> decode(source, frame, size.width, size.height));
      }
      reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, formats));
      camera.startPreview();
      scanning = true;
    } catch (Exception e) {
      releaseResources();
      if (errorCallback != null) {
        errorCallback.onError(e);
      }
    }
  }

  public void releaseResources() {
    scanning = false;
    if (camera != null) {
      camera.setPreviewCallback(null);
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  private void decode(Camera source, byte[] frame, int width, int height) {
    DecodeCallback callback = decodeCallback;
    if (!scanning || decoding || callback == null) {
      return;
    }
    decoding = true;
    decoder.execute(() -> {
      try {
        Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
            new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false))));
        scanning = false;
        source.stopPreview();
        callback.onDecoded(result);
      } catch (ReaderException noCodeInFrame) {
        // The next frame is tried.
      } finally {
        reader.reset();
        decoding = false;
      }
    });
  }
}
