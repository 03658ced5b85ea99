/*
 * Produces the Retrofit instance from a RequestInterceptor via NetworkModule.provideRetrofit.
 * get() resolves the interceptor through its provider first, so building Retrofit also builds
 * whatever that provider needs, such as Preferences. The static create and provideRetrofit allow
 * setup without the instance method.
 */
package com.jalrario.safetrack.common.di;

import com.jalrario.safetrack.data.base.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<RequestInterceptor> interceptorProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<RequestInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves a new interceptor and asks the module for a new Retrofit unless the
    // provider or module caches.
    return provideRetrofit(interceptorProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<RequestInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideRetrofitFactory(interceptorProvider);
  }

  public static Retrofit provideRetrofit(RequestInterceptor interceptor) {
    // A null Retrofit from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(interceptor));
  }
}
