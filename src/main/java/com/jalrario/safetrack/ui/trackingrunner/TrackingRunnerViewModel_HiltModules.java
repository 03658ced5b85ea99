/*
 * Registers TrackingRunnerViewModel with Hilt. BindsModule binds it into the ViewModel map under
 * its class-name key, and KeyModule contributes that same key to the key set.
 */
package com.jalrario.safetrack.ui.trackingrunner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackingRunnerViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private TrackingRunnerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalrario.safetrack.ui.trackingrunner.TrackingRunnerViewModel")
    public abstract ViewModel binds(TrackingRunnerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal that BindsModule uses as the map key, so the two must change
     * together.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalrario.safetrack.ui.trackingrunner.TrackingRunnerViewModel";
    }
  }
}
