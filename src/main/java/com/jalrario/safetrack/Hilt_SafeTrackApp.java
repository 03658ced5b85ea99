/*
 * Hilt base of the application. ApplicationComponentManager builds the singleton component lazily,
 * with this application as its context module. onCreate then injects SafeTrackApp from that
 * component once, before Application.onCreate runs.
 */
package com.jalrario.safetrack;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SafeTrackApp: builds the generated SingletonC once and injects the application.
 */
public abstract class Hilt_SafeTrackApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards onCreate so the injector runs at most once, even if onCreate is invoked again.
   */
  private boolean injected = false;

  /**
   * The builder lambda runs only when generatedComponent is first asked for, not at construction.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerSafeTrackApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SafeTrackApp.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((SafeTrackApp_GeneratedInjector) generatedComponent())
          .injectSafeTrackApp(UnsafeCasts.<SafeTrackApp>unsafeCast(this));
    }
    super.onCreate();
  }
}
