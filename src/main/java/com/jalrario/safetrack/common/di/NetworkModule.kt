/*
 * Wires the HTTP stack for the singleton component. RequestInterceptor gets Preferences, and every
 * call of the OkHttp client passes through it. Retrofit uses that client with Gson for JSON, and
 * RunnerApiClient is generated from that Retrofit.
 */
package com.jalrario.safetrack.common.di

import com.jalrario.safetrack.common.Preferences
import com.jalrario.safetrack.data.base.RequestInterceptor
import com.jalrario.safetrack.data.network.RunnerApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The tracking server's address comes from the system property safetrack.baseUrl.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    fun provideInterceptor(preferences: Preferences) = RequestInterceptor(preferences)

    /**
     * The property is read each time a Retrofit is provided, with a local fallback when it is
     * unset; Retrofit needs the base URL to end in a slash.
     */
    @Provides
    fun provideRetrofit(interceptor: RequestInterceptor): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("safetrack.baseUrl", "http://localhost:8080/"))
        .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    fun provideRunnerApiClient(retrofit: Retrofit): RunnerApiClient =
        retrofit.create(RunnerApiClient::class.java)
}
