/*
 * Declares the one method through which a QrReaderActivity is handed its injected members.
 */
package com.jalrario.safetrack.ui.qrreader;

public interface QrReaderActivity_GeneratedInjector {
  void injectQrReaderActivity(QrReaderActivity qrReaderActivity);
}
