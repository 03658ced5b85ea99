/*
 * Supplies QrReaderViewModel objects to Dagger: get asks the stored provider for a
 * GetRunnerService and passes it to newInstance, which calls the view model constructor, so each
 * call builds a new view model. create wraps a provider, and newInstance builds one from a service
 * already in hand.
 */
package com.jalrario.safetrack.ui.qrreader;

import com.jalrario.safetrack.domain.service.GetRunnerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrReaderViewModel_Factory implements Factory<QrReaderViewModel> {
  private final Provider<GetRunnerService> getRunnerServiceProvider;

  public QrReaderViewModel_Factory(Provider<GetRunnerService> getRunnerServiceProvider) {
    this.getRunnerServiceProvider = getRunnerServiceProvider;
  }

  @Override
  public QrReaderViewModel get() {
    return newInstance(getRunnerServiceProvider.get());
  }

  public static QrReaderViewModel_Factory create(
      Provider<GetRunnerService> getRunnerServiceProvider) {
    return new QrReaderViewModel_Factory(getRunnerServiceProvider);
  }

  public static QrReaderViewModel newInstance(GetRunnerService getRunnerService) {
    return new QrReaderViewModel(getRunnerService);
  }
}
