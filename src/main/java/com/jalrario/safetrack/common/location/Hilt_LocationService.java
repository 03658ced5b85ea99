/*
 * Hilt base of the location service. Its ServiceComponentManager is created lazily, and onCreate
 * injects LocationService from it once, before Service.onCreate.
 */
package com.jalrario.safetrack.common.location;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of LocationService: injects it from ServiceC before its own onCreate runs.
 */
public abstract class Hilt_LocationService extends Service implements GeneratedComponentManagerHolder {
  /**
   * volatile plus the lock below give double-checked creation, so every thread sees the same
   * single manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection is skipped if onCreate is called a second time on the same instance.
    if (!injected) {
      injected = true;
      ((LocationService_GeneratedInjector) generatedComponent())
          .injectLocationService(UnsafeCasts.<LocationService>unsafeCast(this));
    }
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
