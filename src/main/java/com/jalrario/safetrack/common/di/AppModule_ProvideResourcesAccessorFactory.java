/*
 * Supplies ResourcesAccessor to Dagger: get() takes a Context from the stored provider and passes
 * it to AppModule's provideResourcesAccessor. The static helpers allow construction or a direct
 * module call without an instance.
 */
package com.jalrario.safetrack.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourcesAccessorFactory implements Factory<ResourcesAccessor> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourcesAccessorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesAccessor get() {
    // Nothing is cached here, so repeated get() calls invoke the module method each time.
    return provideResourcesAccessor(contextProvider.get());
  }

  public static AppModule_ProvideResourcesAccessorFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideResourcesAccessorFactory(contextProvider);
  }

  public static ResourcesAccessor provideResourcesAccessor(Context context) {
    // A null return from the module method is turned into a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourcesAccessor(context));
  }
}
