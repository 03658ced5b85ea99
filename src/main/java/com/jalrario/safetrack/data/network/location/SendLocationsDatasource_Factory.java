/*
 * Creates SendLocationsDatasource instances by resolving a RunnerApiClient and passing it to the
 * constructor. get() and the static newInstance share one construction path, and create only wraps
 * a provider.
 */
package com.jalrario.safetrack.data.network.location;

import com.jalrario.safetrack.data.network.RunnerApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLocationsDatasource_Factory implements Factory<SendLocationsDatasource> {
  private final Provider<RunnerApiClient> apiProvider;

  public SendLocationsDatasource_Factory(Provider<RunnerApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SendLocationsDatasource get() {
    // Each call constructs a separate datasource, because this class caches nothing.
    return newInstance(apiProvider.get());
  }

  public static SendLocationsDatasource_Factory create(Provider<RunnerApiClient> apiProvider) {
    return new SendLocationsDatasource_Factory(apiProvider);
  }

  public static SendLocationsDatasource newInstance(RunnerApiClient api) {
    // No null check is made here, and construction is delegated directly.
    return new SendLocationsDatasource(api);
  }
}
