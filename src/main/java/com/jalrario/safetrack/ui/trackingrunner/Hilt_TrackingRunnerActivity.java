package com.jalrario.safetrack.ui.trackingrunner;

import com.jalrario.safetrack.common.di.HiltEntryActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TrackingRunnerActivity: the shared entry-point work is in HiltEntryActivity.
 */
public abstract class Hilt_TrackingRunnerActivity extends HiltEntryActivity {
  /**
   * Called once, from HiltEntryActivity. The component must be the ActivityC, which implements
   * TrackingRunnerActivity's injector.
   */
  @Override
  protected void inject(Object component) {
    ((TrackingRunnerActivity_GeneratedInjector) component)
        .injectTrackingRunnerActivity(UnsafeCasts.<TrackingRunnerActivity>unsafeCast(this));
  }
}
