/*
 * Builds a LocationLocalDatasource by passing Preferences into its constructor. get() resolves
 * Preferences from the provider on each call and delegates to newInstance. The static newInstance
 * performs plain construction for callers that already hold the dependency.
 */
package com.jalrario.safetrack.data.network.location;

import com.jalrario.safetrack.common.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationLocalDatasource_Factory implements Factory<LocationLocalDatasource> {
  private final Provider<Preferences> preferencesProvider;

  public LocationLocalDatasource_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocationLocalDatasource get() {
    // Each get() yields a new datasource because this factory does no scoping.
    return newInstance(preferencesProvider.get());
  }

  public static LocationLocalDatasource_Factory create(Provider<Preferences> preferencesProvider) {
    return new LocationLocalDatasource_Factory(preferencesProvider);
  }

  public static LocationLocalDatasource newInstance(Preferences preferences) {
    // Unlike the module factories, no null check is applied to the argument.
    return new LocationLocalDatasource(preferences);
  }
}
