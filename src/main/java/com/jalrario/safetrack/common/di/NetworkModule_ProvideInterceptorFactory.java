/*
 * Builds the RequestInterceptor from Preferences through NetworkModule. get() asks the preferences
 * provider for an instance and hands it to provideInterceptor, and the static create wraps a
 * provider in a new factory. The interceptor produced here is the input that the Retrofit
 * factory's provider expects.
 */
package com.jalrario.safetrack.common.di;

import com.jalrario.safetrack.common.Preferences;
import com.jalrario.safetrack.data.base.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideInterceptorFactory implements Factory<RequestInterceptor> {
  private final Provider<Preferences> preferencesProvider;

  public NetworkModule_ProvideInterceptorFactory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RequestInterceptor get() {
    // The Preferences provider is consulted on every call, because the factory stores only the
    // provider and never its result.
    return provideInterceptor(preferencesProvider.get());
  }

  public static NetworkModule_ProvideInterceptorFactory create(
      Provider<Preferences> preferencesProvider) {
    return new NetworkModule_ProvideInterceptorFactory(preferencesProvider);
  }

  public static RequestInterceptor provideInterceptor(Preferences preferences) {
    // checkNotNullFromProvides fails fast with NullPointerException when NetworkModule returns
    // null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInterceptor(preferences));
  }
}
