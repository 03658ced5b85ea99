/*
 * Turns a Retrofit instance into a RunnerApiClient through NetworkModule.provideRunnerApiClient.
 * get() resolves Retrofit from its provider and delegates to the static method, which wraps the
 * module call in a null check. It sits at the end of the network chain that runs from interceptor
 * to Retrofit to client.
 */
package com.jalrario.safetrack.common.di;

import com.jalrario.safetrack.data.network.RunnerApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRunnerApiClientFactory implements Factory<RunnerApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRunnerApiClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RunnerApiClient get() {
    // Retrofit is fetched from the provider on each call, with no caching in this class.
    return provideRunnerApiClient(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRunnerApiClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRunnerApiClientFactory(retrofitProvider);
  }

  public static RunnerApiClient provideRunnerApiClient(Retrofit retrofit) {
    // NullPointerException is thrown if the module yields a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRunnerApiClient(retrofit));
  }
}
