/*
 * Wraps KeyModule.provide() as a stateless, single-instance Factory for the
 * TrackingRunnerViewModel key string.
 */
package com.jalrario.safetrack.ui.trackingrunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingRunnerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrackingRunnerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single instance on first access, relying on class
    // initialization, so every create() call returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method ever returns null.
    return Preconditions.checkNotNullFromProvides(TrackingRunnerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TrackingRunnerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackingRunnerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
