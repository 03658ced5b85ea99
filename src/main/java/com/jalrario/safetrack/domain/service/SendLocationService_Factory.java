/*
 * Supplies SendLocationService objects to Dagger from five providers: SendLocationDatasource,
 * SendLocationsDatasource, LocationLocalDatasource, StateTrackingViewLocalDatasource and
 * RunnerLocalDatasource. get resolves all five on every call and passes them to newInstance, which
 * forwards them to the service constructor, so each call yields a new service. create only wraps
 * the providers; newInstance builds a service from datasources the caller already has.
 */
package com.jalrario.safetrack.domain.service;

import com.jalrario.safetrack.data.network.location.LocationLocalDatasource;
import com.jalrario.safetrack.data.network.location.SendLocationDatasource;
import com.jalrario.safetrack.data.network.location.SendLocationsDatasource;
import com.jalrario.safetrack.data.network.location.StateTrackingViewLocalDatasource;
import com.jalrario.safetrack.data.network.runner.RunnerLocalDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLocationService_Factory implements Factory<SendLocationService> {
  /**
   * Holds the SendLocationDatasource provider, a different type from the SendLocationsDatasource
   * provider in the next field, so the two cannot be swapped without a compile error.
   */
  private final Provider<SendLocationDatasource> sendLocationServiceProvider;

  private final Provider<SendLocationsDatasource> sendLocationsServiceProvider;

  private final Provider<LocationLocalDatasource> locationLocalDatasourceProvider;

  private final Provider<StateTrackingViewLocalDatasource> stateTrackingViewLocalDatasourceProvider;

  private final Provider<RunnerLocalDatasource> runnerLocalDatasourceProvider;

  public SendLocationService_Factory(Provider<SendLocationDatasource> sendLocationServiceProvider,
      Provider<SendLocationsDatasource> sendLocationsServiceProvider,
      Provider<LocationLocalDatasource> locationLocalDatasourceProvider,
      Provider<StateTrackingViewLocalDatasource> stateTrackingViewLocalDatasourceProvider,
      Provider<RunnerLocalDatasource> runnerLocalDatasourceProvider) {
    this.sendLocationServiceProvider = sendLocationServiceProvider;
    this.sendLocationsServiceProvider = sendLocationsServiceProvider;
    this.locationLocalDatasourceProvider = locationLocalDatasourceProvider;
    this.stateTrackingViewLocalDatasourceProvider = stateTrackingViewLocalDatasourceProvider;
    this.runnerLocalDatasourceProvider = runnerLocalDatasourceProvider;
  }

  @Override
  public SendLocationService get() {
    // Providers are asked for their values left to right in the constructor's parameter order; a
    // provider that throws stops construction before the service exists.
    return newInstance(sendLocationServiceProvider.get(), sendLocationsServiceProvider.get(), locationLocalDatasourceProvider.get(), stateTrackingViewLocalDatasourceProvider.get(), runnerLocalDatasourceProvider.get());
  }

  public static SendLocationService_Factory create(
      Provider<SendLocationDatasource> sendLocationServiceProvider,
      Provider<SendLocationsDatasource> sendLocationsServiceProvider,
      Provider<LocationLocalDatasource> locationLocalDatasourceProvider,
      Provider<StateTrackingViewLocalDatasource> stateTrackingViewLocalDatasourceProvider,
      Provider<RunnerLocalDatasource> runnerLocalDatasourceProvider) {
    return new SendLocationService_Factory(sendLocationServiceProvider, sendLocationsServiceProvider, locationLocalDatasourceProvider, stateTrackingViewLocalDatasourceProvider, runnerLocalDatasourceProvider);
  }

  /**
   * Every parameter has its own type, so the compiler checks the positional mapping to the
   * constructor; adding a dependency to SendLocationService means adding a field, a constructor
   * parameter, a create parameter and an argument here and in get.
   */
  public static SendLocationService newInstance(SendLocationDatasource sendLocationService,
      SendLocationsDatasource sendLocationsService, LocationLocalDatasource locationLocalDatasource,
      StateTrackingViewLocalDatasource stateTrackingViewLocalDatasource,
      RunnerLocalDatasource runnerLocalDatasource) {
    return new SendLocationService(sendLocationService, sendLocationsService, locationLocalDatasource, stateTrackingViewLocalDatasource, runnerLocalDatasource);
  }
}
