/*
 * Creates GetRunnerDatasource from a RunnerApiClient resolved through the stored provider. get()
 * calls the static newInstance, which runs the constructor directly, and create wraps a provider.
 */
package com.jalrario.safetrack.data.network.runner;

import com.jalrario.safetrack.data.network.RunnerApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRunnerDatasource_Factory implements Factory<GetRunnerDatasource> {
  private final Provider<RunnerApiClient> apiProvider;

  public GetRunnerDatasource_Factory(Provider<RunnerApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetRunnerDatasource get() {
    // Repeated calls resolve the client again and return distinct datasource objects.
    return newInstance(apiProvider.get());
  }

  public static GetRunnerDatasource_Factory create(Provider<RunnerApiClient> apiProvider) {
    return new GetRunnerDatasource_Factory(apiProvider);
  }

  public static GetRunnerDatasource newInstance(RunnerApiClient api) {
    // The client is passed in without a null check.
    return new GetRunnerDatasource(api);
  }
}
