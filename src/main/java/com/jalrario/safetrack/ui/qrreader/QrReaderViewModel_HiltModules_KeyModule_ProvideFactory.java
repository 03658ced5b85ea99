/*
 * Provides the QrReaderViewModel key string as a Factory, delegating to KeyModule.provide.
 */
package com.jalrario.safetrack.ui.qrreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QrReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared factory; the holder class is only initialized on the first create call,
    // so the instance is built lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(QrReaderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QrReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
