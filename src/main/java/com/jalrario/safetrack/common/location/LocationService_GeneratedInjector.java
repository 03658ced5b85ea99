/*
 * Declares the hook through which a LocationService receives its injected members.
 */
package com.jalrario.safetrack.common.location;

public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
