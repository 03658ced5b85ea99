/*
 * Single injection method for SafeTrackApp, implemented below by SingletonC.
 */
package com.jalrario.safetrack;

public interface SafeTrackApp_GeneratedInjector {
  void injectSafeTrackApp(SafeTrackApp safeTrackApp);
}
