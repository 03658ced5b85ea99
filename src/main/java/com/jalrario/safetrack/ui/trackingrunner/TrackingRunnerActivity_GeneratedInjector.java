/*
 * Declares the hook that performs member injection into a TrackingRunnerActivity.
 */
package com.jalrario.safetrack.ui.trackingrunner;

public interface TrackingRunnerActivity_GeneratedInjector {
  void injectTrackingRunnerActivity(TrackingRunnerActivity trackingRunnerActivity);
}
