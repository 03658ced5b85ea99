/*
 * Binds the runner-tracking screen layout to typed, final view references. The inflate overloads
 * parse the layout and hand its root to bind. bind looks up every required child by id in a fixed
 * order, casts the root to ConstraintLayout, and passes everything to the private constructor. If
 * any lookup fails, no binding is created and an exception names the first missing id. Nothing is
 * shared or mutated after construction.
 */
package com.jalrario.safetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrario.safetrack.R;

public final class ActivityTrackingRunnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton acceptDeleteAssociationAction;

  @NonNull
  public final LinearLayoutCompat bottomRunnerInfoLl;

  @NonNull
  public final AppCompatTextView competitionNameTv;

  @NonNull
  public final AppCompatTextView completeRunnerNameTv;

  @NonNull
  public final AppCompatButton configureAppAction;

  @NonNull
  public final LinearLayoutCompat configureAppView;

  @NonNull
  public final AppCompatButton deleteAssociationAction;

  @NonNull
  public final LinearLayoutCompat deleteAssociationView;

  @NonNull
  public final AppCompatButton denyDeleteAssociationAction;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final LinearLayoutCompat logoView;

  /**
   * Despite its name, this is not a child view: bind sets it to the root cast to ConstraintLayout,
   * so it is identical to rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton startTrackingAction;

  @NonNull
  public final LinearLayoutCompat startTrackingLinear;

  /**
   * Held as RelativeLayout, so the view carrying this id in the layout must be a RelativeLayout or
   * the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout startTrackingView;

  @NonNull
  public final AppCompatButton stopTrackingAction;

  @NonNull
  public final LinearLayoutCompat stopTrackingLinear;

  @NonNull
  public final RelativeLayout stopTrackingView;

  @NonNull
  public final AppCompatTextView tvBroadcastingLocation;

  /**
   * Only bind calls this constructor. Many parameters share a type (six buttons, five linear
   * layouts, three text views), so swapping two of them in the call would still compile but wire
   * the wrong view to a field. The argument order must match the parameter order exactly.
   */
  private ActivityTrackingRunnerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton acceptDeleteAssociationAction,
      @NonNull LinearLayoutCompat bottomRunnerInfoLl,
      @NonNull AppCompatTextView competitionNameTv,
      @NonNull AppCompatTextView completeRunnerNameTv,
      @NonNull AppCompatButton configureAppAction,
      @NonNull LinearLayoutCompat configureAppView,
      @NonNull AppCompatButton deleteAssociationAction,
      @NonNull LinearLayoutCompat deleteAssociationView,
      @NonNull AppCompatButton denyDeleteAssociationAction,
      @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull LinearLayoutCompat logoView,
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton startTrackingAction,
      @NonNull LinearLayoutCompat startTrackingLinear,
      @NonNull RelativeLayout startTrackingView,
      @NonNull AppCompatButton stopTrackingAction,
      @NonNull LinearLayoutCompat stopTrackingLinear,
      @NonNull RelativeLayout stopTrackingView,
      @NonNull AppCompatTextView tvBroadcastingLocation) {
    this.rootLayout = rootLayout;
    this.acceptDeleteAssociationAction = acceptDeleteAssociationAction;
    this.bottomRunnerInfoLl = bottomRunnerInfoLl;
    this.competitionNameTv = competitionNameTv;
    this.completeRunnerNameTv = completeRunnerNameTv;
    this.configureAppAction = configureAppAction;
    this.configureAppView = configureAppView;
    this.deleteAssociationAction = deleteAssociationAction;
    this.deleteAssociationView = deleteAssociationView;
    this.denyDeleteAssociationAction = denyDeleteAssociationAction;
    this.loadingProgress = loadingProgress;
    this.logoView = logoView;
    this.rootView = rootView;
    this.startTrackingAction = startTrackingAction;
    this.startTrackingLinear = startTrackingLinear;
    this.startTrackingView = startTrackingView;
    this.stopTrackingAction = stopTrackingAction;
    this.stopTrackingLinear = stopTrackingLinear;
    this.stopTrackingView = stopTrackingView;
    this.tvBroadcastingLocation = tvBroadcastingLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTrackingRunnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingRunnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the inflater only uses parent for layout params. The
    // explicit addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tracking_runner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a missing view makes bind throw while the root stays
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingRunnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup and a failed lookup breaks out, so after the block id holds the
    // first missing view in the order listed. For example, if both logo_view and title views are
    // absent, logo_view is reported because it is checked earlier.
    missingId: {
      id = R.id.accept_delete_association_action;
      // The lookup is typed by the target variable, so a view with this id but a different class
      // fails with ClassCastException rather than returning null.
      AppCompatButton acceptDeleteAssociationAction = ViewBindings.findChildViewById(rootView, id);
      if (acceptDeleteAssociationAction == null) {
        break missingId;
      }

      id = R.id.bottom_runner_info_ll;
      LinearLayoutCompat bottomRunnerInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRunnerInfoLl == null) {
        break missingId;
      }

      id = R.id.competition_name_tv;
      AppCompatTextView competitionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (competitionNameTv == null) {
        break missingId;
      }

      id = R.id.complete_runner_name_tv;
      AppCompatTextView completeRunnerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (completeRunnerNameTv == null) {
        break missingId;
      }

      id = R.id.configure_app_action;
      AppCompatButton configureAppAction = ViewBindings.findChildViewById(rootView, id);
      if (configureAppAction == null) {
        break missingId;
      }

      id = R.id.configure_app_view;
      LinearLayoutCompat configureAppView = ViewBindings.findChildViewById(rootView, id);
      if (configureAppView == null) {
        break missingId;
      }

      id = R.id.delete_association_action;
      AppCompatButton deleteAssociationAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAssociationAction == null) {
        break missingId;
      }

      id = R.id.delete_association_view;
      LinearLayoutCompat deleteAssociationView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAssociationView == null) {
        break missingId;
      }

      id = R.id.deny_delete_association_action;
      AppCompatButton denyDeleteAssociationAction = ViewBindings.findChildViewById(rootView, id);
      if (denyDeleteAssociationAction == null) {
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

      // The root is cast without an id check, between the lookups. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before the remaining ids are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.start_tracking_action;
      AppCompatButton startTrackingAction = ViewBindings.findChildViewById(rootView, id);
      if (startTrackingAction == null) {
        break missingId;
      }

      id = R.id.start_tracking_linear;
      LinearLayoutCompat startTrackingLinear = ViewBindings.findChildViewById(rootView, id);
      if (startTrackingLinear == null) {
        break missingId;
      }

      id = R.id.start_tracking_view;
      RelativeLayout startTrackingView = ViewBindings.findChildViewById(rootView, id);
      if (startTrackingView == null) {
        break missingId;
      }

      id = R.id.stop_tracking_action;
      AppCompatButton stopTrackingAction = ViewBindings.findChildViewById(rootView, id);
      if (stopTrackingAction == null) {
        break missingId;
      }

      id = R.id.stop_tracking_linear;
      LinearLayoutCompat stopTrackingLinear = ViewBindings.findChildViewById(rootView, id);
      if (stopTrackingLinear == null) {
        break missingId;
      }

      id = R.id.stop_tracking_view;
      RelativeLayout stopTrackingView = ViewBindings.findChildViewById(rootView, id);
      if (stopTrackingView == null) {
        break missingId;
      }

      id = R.id.tv_broadcasting_location;
      AppCompatTextView tvBroadcastingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastingLocation == null) {
        break missingId;
      }

      // The root is cast once more for rootLayout, and rootView_ fills the public rootView field,
      // so both end up pointing at the same view.
      return new ActivityTrackingRunnerBinding((ConstraintLayout) rootView,
          acceptDeleteAssociationAction, bottomRunnerInfoLl, competitionNameTv,
          completeRunnerNameTv, configureAppAction, configureAppView, deleteAssociationAction,
          deleteAssociationView, denyDeleteAssociationAction, loadingProgress, logoView, rootView_,
          startTrackingAction, startTrackingLinear, startTrackingView, stopTrackingAction,
          stopTrackingLinear, stopTrackingView, tvBroadcastingLocation);
    }
    // Only reached after a break; resolves the failing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
