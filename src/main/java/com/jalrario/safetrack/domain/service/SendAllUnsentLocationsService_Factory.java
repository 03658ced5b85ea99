/*
 * Supplies SendAllUnsentLocationsService objects to Dagger from three providers: a
 * SendLocationsDatasource, a RunnerLocalDatasource and a LocationLocalDatasource. get resolves all
 * three on every call, in that order, and passes them to newInstance, which calls the service
 * constructor, so each call builds a new service. create only wraps the providers, and newInstance
 * lets callers build a service from datasources they already hold.
 */
package com.jalrario.safetrack.domain.service;

import com.jalrario.safetrack.data.network.location.LocationLocalDatasource;
import com.jalrario.safetrack.data.network.location.SendLocationsDatasource;
import com.jalrario.safetrack.data.network.runner.RunnerLocalDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAllUnsentLocationsService_Factory implements Factory<SendAllUnsentLocationsService> {
  private final Provider<SendLocationsDatasource> serviceProvider;

  private final Provider<RunnerLocalDatasource> runnerLocalDatasourceProvider;

  private final Provider<LocationLocalDatasource> locationLocalDatasourceProvider;

  public SendAllUnsentLocationsService_Factory(Provider<SendLocationsDatasource> serviceProvider,
      Provider<RunnerLocalDatasource> runnerLocalDatasourceProvider,
      Provider<LocationLocalDatasource> locationLocalDatasourceProvider) {
    this.serviceProvider = serviceProvider;
    this.runnerLocalDatasourceProvider = runnerLocalDatasourceProvider;
    this.locationLocalDatasourceProvider = locationLocalDatasourceProvider;
  }

  @Override
  public SendAllUnsentLocationsService get() {
    // The three providers are resolved left to right before the constructor runs, so if a later
    // provider fails, the earlier ones have already been asked for their values.
    return newInstance(serviceProvider.get(), runnerLocalDatasourceProvider.get(), locationLocalDatasourceProvider.get());
  }

  public static SendAllUnsentLocationsService_Factory create(
      Provider<SendLocationsDatasource> serviceProvider,
      Provider<RunnerLocalDatasource> runnerLocalDatasourceProvider,
      Provider<LocationLocalDatasource> locationLocalDatasourceProvider) {
    return new SendAllUnsentLocationsService_Factory(serviceProvider, runnerLocalDatasourceProvider, locationLocalDatasourceProvider);
  }

  public static SendAllUnsentLocationsService newInstance(SendLocationsDatasource service,
      RunnerLocalDatasource runnerLocalDatasource, LocationLocalDatasource locationLocalDatasource) {
    return new SendAllUnsentLocationsService(service, runnerLocalDatasource, locationLocalDatasource);
  }
}
