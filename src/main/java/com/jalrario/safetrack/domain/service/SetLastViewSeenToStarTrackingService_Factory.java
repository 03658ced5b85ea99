/*
 * Supplies SetLastViewSeenToStarTrackingService objects to Dagger from a Provider of
 * StateTrackingViewLocalDatasource, the same datasource type that
 * GetLastViewStateAtTrackingService_Factory uses. get resolves the provider on every call and
 * hands the datasource to newInstance, which calls the service constructor; create only wraps a
 * provider, and newInstance can be called with a datasource already at hand.
 */
package com.jalrario.safetrack.domain.service;

import com.jalrario.safetrack.data.network.location.StateTrackingViewLocalDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetLastViewSeenToStarTrackingService_Factory implements Factory<SetLastViewSeenToStarTrackingService> {
  private final Provider<StateTrackingViewLocalDatasource> datasourceProvider;

  public SetLastViewSeenToStarTrackingService_Factory(
      Provider<StateTrackingViewLocalDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public SetLastViewSeenToStarTrackingService get() {
    return newInstance(datasourceProvider.get());
  }

  public static SetLastViewSeenToStarTrackingService_Factory create(
      Provider<StateTrackingViewLocalDatasource> datasourceProvider) {
    return new SetLastViewSeenToStarTrackingService_Factory(datasourceProvider);
  }

  public static SetLastViewSeenToStarTrackingService newInstance(
      StateTrackingViewLocalDatasource datasource) {
    return new SetLastViewSeenToStarTrackingService(datasource);
  }
}
