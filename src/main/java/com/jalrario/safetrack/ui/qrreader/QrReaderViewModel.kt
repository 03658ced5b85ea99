/*
 * Turns screen callbacks, permission results and scanned QR text into QrReaderUi events that the
 * screen collects from getEventsFlow. Every event goes through doEvent, which sends it into a
 * buffered channel from a new viewModelScope coroutine, so callers need not suspend. A scanned
 * value is looked up with GetRunnerService and mapped to navigation, a no-connection dialog or an
 * error view, between loading on and off events.
 */
package com.jalrario.safetrack.ui.qrreader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrario.safetrack.domain.base.FailureError
import com.jalrario.safetrack.domain.base.Resource
import com.jalrario.safetrack.domain.service.GetRunnerService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QrReaderViewModel @Inject constructor(
    private val getRunnerService: GetRunnerService,
) : ViewModel() {

    /**
     * BUFFERED capacity holds events while no collector is attached, and receiveAsFlow gives each
     * event to only one collector.
     */
    private val eventChannel = Channel<QrReaderUi>(Channel.BUFFERED)
    private val eventsFlow: Flow<QrReaderUi> = eventChannel.receiveAsFlow()
    fun getEventsFlow(): Flow<QrReaderUi> = eventsFlow

    /**
     * Called by each new screen, also after a rotation keeps this view model; SetupView is queued
     * before any collector exists and is delivered once collection starts.
     */
    fun didOnCreate() {
        doEvent(QrReaderUi.SetupView)
    }

    fun setupViewWasCompleted() {
        doEvent(QrReaderUi.RequestCameraPermission)
    }

    /**
     * Without permission nothing is sent here; the request comes from setupViewWasCompleted or the
     * enable button instead.
     */
    fun didOnResume(isCameraPermissionEnabled: Boolean) {
        if (isCameraPermissionEnabled) {
            doEvent(QrReaderUi.StartScanner)
            doEvent(QrReaderUi.ShowEnableCameraPermissionAction(false))
        }
    }

    fun didEnterOnPause() {
        doEvent(QrReaderUi.StopScanner)
    }

    fun didClickOnEnableCameraPermission() {
        doEvent(QrReaderUi.RequestCameraPermission)
    }

    fun didClickOnRetryAgain() {
        doEvent(QrReaderUi.ShowScannerView)
    }

    fun didPermissionsDenied() {
        doEvent(QrReaderUi.GoToSettingsDialog)
        doEvent(QrReaderUi.ShowEnableCameraPermissionAction(true))
    }

    fun didPermissionGranted() {
        doEvent(QrReaderUi.StartScanner)
        doEvent(QrReaderUi.ShowEnableCameraPermissionAction(false))
    }

    fun didAcceptNotConnectionDialog() {
        doEvent(QrReaderUi.StartScanner)
    }

    /**
     * Runs in viewModelScope, so the lookup is cancelled when the view model is cleared.
     */
    fun didReceiveScannerResult(scannerResult: String) {
        viewModelScope.launch {
            doEvent(QrReaderUi.ShowLoading(true))
            val result = getRunnerService(scannerResult)
            when (result) {
                is Resource.Success -> {
                    doEvent(QrReaderUi.GoToTrackingRunner)
                }
                is Resource.Failure -> {
                    // Only a Network failure opens the no-connection dialog, and accepting it
                    // restarts the scanner; any other failure shows the error view.
                    if (result.type == FailureError.Network) {
                        doEvent(QrReaderUi.ShowNotConnectionDialog)
                    } else {
                        doEvent(QrReaderUi.ShowErrorView)
                    }
                }
            }
            // Sent after every outcome, success included, so loading is switched off even when
            // navigating away.
            doEvent(QrReaderUi.ShowLoading(false))
        }
    }

    /**
     * If the scope is already cancelled, the launched send never runs and the event is dropped.
     */
    private fun doEvent(event: QrReaderUi) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
}
