/*
 * Declares the hook that performs member injection into a SplashActivity.
 */
package com.jalrario.safetrack.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
