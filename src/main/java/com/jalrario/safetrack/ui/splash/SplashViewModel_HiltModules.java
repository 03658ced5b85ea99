/*
 * Registers SplashViewModel with Hilt's ViewModel lookup in two halves: BindsModule puts the
 * instance into the ViewModel map, and KeyModule adds the same key string to the key set.
 */
package com.jalrario.safetrack.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must match the value KeyModule.provide() returns exactly, because both name
     * the same ViewModel entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalrario.safetrack.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalrario.safetrack.ui.splash.SplashViewModel";
    }
  }
}
