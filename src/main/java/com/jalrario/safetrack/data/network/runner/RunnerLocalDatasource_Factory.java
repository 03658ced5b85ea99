/*
 * Builds RunnerLocalDatasource from Preferences. get() resolves Preferences from its provider on
 * each call and delegates to the static newInstance. The static create builds the factory when
 * only a provider is available.
 */
package com.jalrario.safetrack.data.network.runner;

import com.jalrario.safetrack.common.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunnerLocalDatasource_Factory implements Factory<RunnerLocalDatasource> {
  private final Provider<Preferences> preferencesProvider;

  public RunnerLocalDatasource_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RunnerLocalDatasource get() {
    // Each call returns a new datasource, because no instance is retained here.
    return newInstance(preferencesProvider.get());
  }

  public static RunnerLocalDatasource_Factory create(Provider<Preferences> preferencesProvider) {
    return new RunnerLocalDatasource_Factory(preferencesProvider);
  }

  public static RunnerLocalDatasource newInstance(Preferences preferences) {
    // Preferences reaches the constructor without a null check.
    return new RunnerLocalDatasource(preferences);
  }
}
