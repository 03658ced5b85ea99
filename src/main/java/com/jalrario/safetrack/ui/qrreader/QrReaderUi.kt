/*
 * Lists every instruction the QR reader view model can send its screen; the two data classes carry
 * a visibility flag, and the rest are stateless singletons.
 */
package com.jalrario.safetrack.ui.qrreader

sealed class QrReaderUi {
    object SetupView : QrReaderUi()
    object RequestCameraPermission : QrReaderUi()
    object StartScanner : QrReaderUi()
    object StopScanner : QrReaderUi()
    object ShowNotConnectionDialog : QrReaderUi()
    object ShowScannerView : QrReaderUi()
    object ShowErrorView : QrReaderUi()
    data class ShowEnableCameraPermissionAction(val visible: Boolean) : QrReaderUi()
    data class ShowLoading(val visible: Boolean) : QrReaderUi()
    object GoToSettingsDialog : QrReaderUi()
    object GoToTrackingRunner : QrReaderUi()
}
