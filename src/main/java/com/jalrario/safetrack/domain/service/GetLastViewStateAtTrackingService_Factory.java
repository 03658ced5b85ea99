/*
 * Supplies GetLastViewStateAtTrackingService objects to Dagger from a Provider of
 * StateTrackingViewLocalDatasource. get resolves the provider and passes the datasource through
 * newInstance into the service constructor, so every get call yields a new service; create only
 * wraps a provider, and newInstance builds a service from a datasource the caller already holds.
 */
package com.jalrario.safetrack.domain.service;

import com.jalrario.safetrack.data.network.location.StateTrackingViewLocalDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastViewStateAtTrackingService_Factory implements Factory<GetLastViewStateAtTrackingService> {
  private final Provider<StateTrackingViewLocalDatasource> datasourceProvider;

  public GetLastViewStateAtTrackingService_Factory(
      Provider<StateTrackingViewLocalDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public GetLastViewStateAtTrackingService get() {
    return newInstance(datasourceProvider.get());
  }

  public static GetLastViewStateAtTrackingService_Factory create(
      Provider<StateTrackingViewLocalDatasource> datasourceProvider) {
    return new GetLastViewStateAtTrackingService_Factory(datasourceProvider);
  }

  public static GetLastViewStateAtTrackingService newInstance(
      StateTrackingViewLocalDatasource datasource) {
    return new GetLastViewStateAtTrackingService(datasource);
  }
}
