package com.jalrario.safetrack.ui.splash;

import com.jalrario.safetrack.common.di.HiltEntryActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SplashActivity: the shared entry-point work is in HiltEntryActivity.
 */
public abstract class Hilt_SplashActivity extends HiltEntryActivity {
  /**
   * Called once, from HiltEntryActivity. The component must implement
   * SplashActivity_GeneratedInjector.
   */
  @Override
  protected void inject(Object component) {
    ((SplashActivity_GeneratedInjector) component)
        .injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
  }
}
