package com.jalrario.safetrack.ui.qrreader;

import com.jalrario.safetrack.common.di.HiltEntryActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of QrReaderActivity: the shared entry-point work is in HiltEntryActivity.
 */
public abstract class Hilt_QrReaderActivity extends HiltEntryActivity {
  /**
   * Called once, from HiltEntryActivity. The component must be the ActivityC, which implements
   * this activity's injector.
   */
  @Override
  protected void inject(Object component) {
    ((QrReaderActivity_GeneratedInjector) component)
        .injectQrReaderActivity(UnsafeCasts.<QrReaderActivity>unsafeCast(this));
  }
}
