/*
 * Wraps the QR-reader screen layout and gives callers typed references to its views, so they need
 * no lookups of their own. Either inflate method parses the layout and passes its root to bind.
 * bind finds each required child by id, casts the root itself to ConstraintLayout, and builds the
 * binding only when every view is present. The binding holds no state beyond these final
 * references, which are fixed at construction.
 */
package com.jalrario.safetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.jalrario.safetrack.R;

public final class ActivityQrReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cameraPermissionAction;

  @NonNull
  public final LinearLayoutCompat errorQrReaderView;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final LinearLayoutCompat logoView;

  @NonNull
  public final ConstraintLayout qrReaderView;

  @NonNull
  public final AppCompatButton retryQrReaderAction;

  /**
   * This is the layout root itself, not a child: bind fills it by casting the root instead of
   * looking up an id.
   */
  @NonNull
  public final ConstraintLayout rootQrReader;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final AppCompatTextView titleTv;

  private ActivityQrReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cameraPermissionAction,
      @NonNull LinearLayoutCompat errorQrReaderView,
      @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull LinearLayoutCompat logoView,
      @NonNull ConstraintLayout qrReaderView,
      @NonNull AppCompatButton retryQrReaderAction,
      @NonNull ConstraintLayout rootQrReader, @NonNull CodeScannerView scannerView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cameraPermissionAction = cameraPermissionAction;
    this.errorQrReaderView = errorQrReaderView;
    this.loadingProgress = loadingProgress;
    this.logoView = logoView;
    this.qrReaderView = qrReaderView;
    this.retryQrReaderAction = retryQrReaderAction;
    this.rootQrReader = rootQrReader;
    this.scannerView = scannerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it, and
    // attaching is done separately below. When attachToParent is true, the parent must therefore
    // be non-null.
    View root = inflater.inflate(R.layout.activity_qr_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQrReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed. The checks run in the fixed order below: if scanner_view and title_tv are both
    // absent, the message names scanner_view.
    missingId: {
      id = R.id.camera_permission_action;
      AppCompatButton cameraPermissionAction = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionAction == null) {
        break missingId;
      }

      id = R.id.error_qr_reader_view;
      LinearLayoutCompat errorQrReaderView = ViewBindings.findChildViewById(rootView, id);
      if (errorQrReaderView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.logo_view;
      LinearLayoutCompat logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.qr_reader_view;
      ConstraintLayout qrReaderView = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderView == null) {
        break missingId;
      }

      id = R.id.retry_qr_reader_action;
      AppCompatButton retryQrReaderAction = ViewBindings.findChildViewById(rootView, id);
      if (retryQrReaderAction == null) {
        break missingId;
      }

      // This cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // here instead of the missing-view error.
      ConstraintLayout rootQrReader = (ConstraintLayout) rootView;

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so getRoot() and rootQrReader return
      // the same view.
      return new ActivityQrReaderBinding((ConstraintLayout) rootView, cameraPermissionAction,
          errorQrReaderView, loadingProgress, logoView, qrReaderView, retryQrReaderAction,
          rootQrReader, scannerView, titleTv);
    }
    // Converts the numeric id into its full resource name for the error message; only a break
    // reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
