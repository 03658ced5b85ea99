/*
 * Registers QrReaderViewModel with Hilt's view model map through two Dagger modules: BindsModule
 * puts the view model into the map under its class name, and KeyModule adds that same name to the
 * key set.
 */
package com.jalrario.safetrack.ui.qrreader;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QrReaderViewModel_HiltModules {
  private QrReaderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalrario.safetrack.ui.qrreader.QrReaderViewModel")
    public abstract ViewModel binds(QrReaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string matches the StringKey in BindsModule, so both modules name the same
     * entry.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.jalrario.safetrack.ui.qrreader.QrReaderViewModel";
    }
  }
}
