/*
 * Supplies DeleteRunnerAssociationService objects to Dagger: get asks the stored provider for a
 * RunnerLocalDatasource and hands it to newInstance, which calls the service constructor, so each
 * get call builds a new service. create wraps a provider in a new factory, and newInstance can be
 * called directly when a datasource is already at hand.
 */
package com.jalrario.safetrack.domain.service;

import com.jalrario.safetrack.data.network.runner.RunnerLocalDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteRunnerAssociationService_Factory implements Factory<DeleteRunnerAssociationService> {
  private final Provider<RunnerLocalDatasource> datasourceProvider;

  public DeleteRunnerAssociationService_Factory(
      Provider<RunnerLocalDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public DeleteRunnerAssociationService get() {
    return newInstance(datasourceProvider.get());
  }

  public static DeleteRunnerAssociationService_Factory create(
      Provider<RunnerLocalDatasource> datasourceProvider) {
    return new DeleteRunnerAssociationService_Factory(datasourceProvider);
  }

  public static DeleteRunnerAssociationService newInstance(RunnerLocalDatasource datasource) {
    return new DeleteRunnerAssociationService(datasource);
  }
}
