/*
 * Supplies SplashViewModel instances to Dagger, pulling a GetRunnerService from its provider each
 * time get() is called and handing it to the ViewModel constructor.
 */
package com.jalrario.safetrack.ui.splash;

import com.jalrario.safetrack.domain.service.GetRunnerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<GetRunnerService> getRunnerServiceProvider;

  public SplashViewModel_Factory(Provider<GetRunnerService> getRunnerServiceProvider) {
    this.getRunnerServiceProvider = getRunnerServiceProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider is resolved at call time, not in the constructor, so each new ViewModel
    // receives whatever instance the provider yields at that moment.
    return newInstance(getRunnerServiceProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<GetRunnerService> getRunnerServiceProvider) {
    return new SplashViewModel_Factory(getRunnerServiceProvider);
  }

  public static SplashViewModel newInstance(GetRunnerService getRunnerService) {
    return new SplashViewModel(getRunnerService);
  }
}
