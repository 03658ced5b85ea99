/*
 * Supplies GetRunnerService objects to Dagger from two providers, one for GetRunnerDatasource and
 * one for RunnerLocalDatasource. get resolves both providers on each call and passes the results
 * to newInstance, which forwards them to the service constructor; create only wraps the two
 * providers.
 */
package com.jalrario.safetrack.domain.service;

import com.jalrario.safetrack.data.network.runner.GetRunnerDatasource;
import com.jalrario.safetrack.data.network.runner.RunnerLocalDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRunnerService_Factory implements Factory<GetRunnerService> {
  private final Provider<GetRunnerDatasource> getRunnerDatasourceProvider;

  private final Provider<RunnerLocalDatasource> runnerLocalServiceProvider;

  public GetRunnerService_Factory(Provider<GetRunnerDatasource> getRunnerDatasourceProvider,
      Provider<RunnerLocalDatasource> runnerLocalServiceProvider) {
    this.getRunnerDatasourceProvider = getRunnerDatasourceProvider;
    this.runnerLocalServiceProvider = runnerLocalServiceProvider;
  }

  @Override
  public GetRunnerService get() {
    return newInstance(getRunnerDatasourceProvider.get(), runnerLocalServiceProvider.get());
  }

  public static GetRunnerService_Factory create(
      Provider<GetRunnerDatasource> getRunnerDatasourceProvider,
      Provider<RunnerLocalDatasource> runnerLocalServiceProvider) {
    return new GetRunnerService_Factory(getRunnerDatasourceProvider, runnerLocalServiceProvider);
  }

  /**
   * Arguments reach the constructor in the same order, GetRunnerDatasource first; a change to the
   * constructor's parameter list has to be matched here and in get.
   */
  public static GetRunnerService newInstance(GetRunnerDatasource getRunnerDatasource,
      RunnerLocalDatasource runnerLocalService) {
    return new GetRunnerService(getRunnerDatasource, runnerLocalService);
  }
}
