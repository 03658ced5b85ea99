/*
 * Fills the sendLocationService field of a LocationService that already exists. The object is
 * created first, outside Dagger, and injectMembers then writes the field. Because of that order,
 * the field is still unset while the service's own constructor runs. The field must be visible
 * from this package for the direct assignment to compile.
 */
package com.jalrario.safetrack.common.location;

import com.jalrario.safetrack.domain.service.SendLocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<SendLocationService> sendLocationServiceProvider;

  public LocationService_MembersInjector(
      Provider<SendLocationService> sendLocationServiceProvider) {
    this.sendLocationServiceProvider = sendLocationServiceProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<SendLocationService> sendLocationServiceProvider) {
    return new LocationService_MembersInjector(sendLocationServiceProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    // Resolves a SendLocationService on every call, so injecting twice can assign a different
    // instance each time.
    injectSendLocationService(instance, sendLocationServiceProvider.get());
  }

  public static void injectSendLocationService(LocationService instance,
      SendLocationService sendLocationService) {
    // The field is written as given, with no null check, which differs from the module-backed
    // factories.
    instance.sendLocationService = sendLocationService;
  }
}
