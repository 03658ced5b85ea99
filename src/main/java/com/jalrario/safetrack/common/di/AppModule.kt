/*
 * Hilt module in the singleton component that supplies Preferences and ResourcesAccessor, both
 * built on the application context.
 */
package com.jalrario.safetrack.common.di

import android.content.Context
import com.jalrario.safetrack.common.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Unscoped, so each injection builds a new Preferences over the same stored file.
     */
    @Provides
    fun providePreferences(@ApplicationContext context: Context) = Preferences(context)

    @Provides
    fun provideResourcesAccessor(@ApplicationContext context: Context) = ResourcesAccessor(context)
}
