/*
 * Builds StateTrackingViewLocalDatasource from Preferences through constructor injection. get()
 * pulls Preferences from the provider and routes through newInstance, so both entry points
 * construct the object the same way. The static create builds the factory from a provider alone.
 */
package com.jalrario.safetrack.data.network.location;

import com.jalrario.safetrack.common.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateTrackingViewLocalDatasource_Factory implements Factory<StateTrackingViewLocalDatasource> {
  private final Provider<Preferences> preferencesProvider;

  public StateTrackingViewLocalDatasource_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StateTrackingViewLocalDatasource get() {
    // A fresh datasource is returned on each call, with Preferences resolved again every time.
    return newInstance(preferencesProvider.get());
  }

  public static StateTrackingViewLocalDatasource_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new StateTrackingViewLocalDatasource_Factory(preferencesProvider);
  }

  public static StateTrackingViewLocalDatasource newInstance(Preferences preferences) {
    // The Preferences argument is forwarded unchecked, unlike module-provided values that pass
    // through checkNotNullFromProvides.
    return new StateTrackingViewLocalDatasource(preferences);
  }
}
