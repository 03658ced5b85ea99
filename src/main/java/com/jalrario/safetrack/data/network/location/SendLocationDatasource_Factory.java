/*
 * Creates SendLocationDatasource objects from a RunnerApiClient supplied by the stored provider.
 * get() resolves the client and calls newInstance, which invokes the constructor directly. The
 * static create only wraps a provider.
 */
package com.jalrario.safetrack.data.network.location;

import com.jalrario.safetrack.data.network.RunnerApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLocationDatasource_Factory implements Factory<SendLocationDatasource> {
  private final Provider<RunnerApiClient> apiProvider;

  public SendLocationDatasource_Factory(Provider<RunnerApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SendLocationDatasource get() {
    // Every call resolves the client again and returns a new datasource.
    return newInstance(apiProvider.get());
  }

  public static SendLocationDatasource_Factory create(Provider<RunnerApiClient> apiProvider) {
    return new SendLocationDatasource_Factory(apiProvider);
  }

  public static SendLocationDatasource newInstance(RunnerApiClient api) {
    // The client passes through unchecked, so a null from the provider reaches the constructor.
    return new SendLocationDatasource(api);
  }
}
