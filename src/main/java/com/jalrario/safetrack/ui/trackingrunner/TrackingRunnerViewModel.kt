/*
 * Drives the runner tracking screen by turning lifecycle callbacks and clicks into one-shot UI
 * events that are sent through a channel the screen collects. On creation it loads the runner and
 * then restores the last stored view: either the start view, or the stop view, which restarts the
 * location service unless the competition has ended. Device readiness is checked in a fixed order
 * of location permission, GPS and battery optimizations. Starting also checks the current time
 * against the runner's start and end times. Stopping sends any unsent locations and, on success,
 * stores the start view for next time; methods that read the runner need it loaded first.
 */
package com.jalrario.safetrack.ui.trackingrunner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrario.safetrack.R
import com.jalrario.safetrack.domain.base.FailureError
import com.jalrario.safetrack.domain.base.Resource
import com.jalrario.safetrack.domain.model.LastStateView
import com.jalrario.safetrack.domain.model.Runner
import com.jalrario.safetrack.domain.service.DeleteRunnerAssociationService
import com.jalrario.safetrack.domain.service.GetLastViewStateAtTrackingService
import com.jalrario.safetrack.domain.service.GetRunnerService
import com.jalrario.safetrack.domain.service.SendAllUnsentLocationsService
import com.jalrario.safetrack.domain.service.SetLastViewSeenToStarTrackingService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TrackingRunnerViewModel @Inject constructor(
    private val getRunnerService: GetRunnerService,
    private val getLastViewStateAtTrackingService: GetLastViewStateAtTrackingService,
    private val setLastViewSeenToStartTrackingService: SetLastViewSeenToStarTrackingService,
    private val deleteRunnerAssociationService: DeleteRunnerAssociationService,
    private val sendAllUnsentLocationsService: SendAllUnsentLocationsService
) : ViewModel() {

    /**
     * Cached by didOnResume and read only by didClickOnConfigureApp, while didClickOnStartTracking
     * takes fresh values as arguments instead; all three stay false until the first resume.
     */
    private var isLocationPermissionEnabled: Boolean = false
    private var isGpsEnabled: Boolean = false
    private var isIgnoringBatteryOptimizations: Boolean = false
    /**
     * Set only when getRunnerService succeeds, and read by showStartTrackingUi, showStopTrackingUI
     * and didClickOnStartTracking; reading it before then throws
     * UninitializedPropertyAccessException, for example on a start click after the load failed.
     */
    private lateinit var runner: Runner

    /**
     * Buffered so events sent from didOnCreate, before the screen collects, are held until a
     * collector arrives. receiveAsFlow hands each event to only one collector, so events are
     * consumed once and not replayed.
     */
    private val eventChannel = Channel<TrackingRunnerUi>(Channel.BUFFERED)
    val eventsFlow: Flow<TrackingRunnerUi> = eventChannel.receiveAsFlow()

    /**
     * Called by each new screen, also after a rotation keeps this view model, so the new views are
     * set up and shown at the stored state.
     */
    fun didOnCreate() {
        doEvent(TrackingRunnerUi.SetupView)
        retrieveRunner()
    }

    /**
     * On any non-success the stored view state is never read, so the screen keeps only its setup
     * plus the message.
     */
    private fun retrieveRunner() = viewModelScope.launch {
        when (val result = getRunnerService()) {
            is Resource.Success -> {
                runner = result.value
                showLastViewSeen()
            }
            else -> {
                showUiMessage(R.string.common_contact_competition_admin)
                return@launch
            }
        }
    }

    private fun setLastViewSeenToStartTracking(value: Boolean) = viewModelScope.launch {
        setLastViewSeenToStartTrackingService(value)
    }

    /**
     * Launched only after runner is set, so setupViewAtLastState can read it; a failed read shows
     * nothing beyond the setup.
     */
    private fun showLastViewSeen() = viewModelScope.launch {
        when (val result = getLastViewStateAtTrackingService()) {
            is Resource.Success -> setupViewAtLastState(result.value)
            else -> return@launch
        }
    }

    /**
     * Navigation to the QR reader happens only on success; a failure sends no event, so the screen
     * stays where it is.
     */
    private fun deleteRunnerAssociation() = viewModelScope.launch {
        when (deleteRunnerAssociationService()) {
            is Resource.Success -> doEvent(TrackingRunnerUi.GoToQrReader)
            else -> return@launch
        }
    }

    /**
     * Loading is shown before the send and hidden after it on both outcomes; on success the stored
     * flag becomes true, so the next didOnCreate restores the start view.
     */
    private fun sendAllUnsentLocations() = viewModelScope.launch {
        doEvent(TrackingRunnerUi.ShowLoading(true))
        when (val result = sendAllUnsentLocationsService()) {
            is Resource.Success -> {
                setLastViewSeenToStartTracking(true)
                showStartTrackingUi()
                showUiMessage(R.string.tracking_runner_success_sending_all_locations)
            }
            is Resource.Failure -> {
                // Network failures get the generic network message, and every other failure type
                // gets the tracking-specific one.
                if (result.type == FailureError.Network) {
                    showUiMessage(R.string.common_fail_network)
                } else {
                    showUiMessage(R.string.tracking_runner_error_sending_all_locations)
                }
            }
        }
        doEvent(TrackingRunnerUi.ShowLoading(false))
    }

    fun didOnResume(
        isLocationPermissionEnabled: Boolean,
        isGpsEnabled: Boolean,
        isIgnoringBatteryOptimizations: Boolean
    ) {
        this.isLocationPermissionEnabled = isLocationPermissionEnabled
        this.isGpsEnabled = isGpsEnabled
        this.isIgnoringBatteryOptimizations = isIgnoringBatteryOptimizations
        // The configure view is shown if any one of the three checks fails and hidden only when
        // all three pass.
        if (!isLocationPermissionEnabled || !isGpsEnabled || !isIgnoringBatteryOptimizations) {
            doEvent(TrackingRunnerUi.ShowConfigureAppView(true))
            return
        }
        doEvent(TrackingRunnerUi.ShowConfigureAppView(false))
    }

    fun didOnRequestPermissionsResultNotValid() {
        doEvent(TrackingRunnerUi.GoToAppSettings)
    }

    /**
     * Each click asks for only the first missing setting, in the same order as the start checks;
     * with all three set it sends no event.
     */
    fun didClickOnConfigureApp() {
        if (!isLocationPermissionEnabled) {
            doEvent(TrackingRunnerUi.RequestLocationPermission)
            return
        }
        if (!isGpsEnabled) {
            doEvent(TrackingRunnerUi.ShowGoToActivateGPSDialog)
            return
        }
        if (!isIgnoringBatteryOptimizations) {
            doEvent(TrackingRunnerUi.ShowGoToBatteryOptimization)
            return
        }
    }

    fun didClickOnStartTracking(
        isLocationPermissionEnabled: Boolean,
        isGpsEnabled: Boolean,
        isIgnoringBatteryOptimizations: Boolean
    ) {
        // Integer division truncates to whole seconds, so 12999 ms becomes 12, and the result is
        // compared with runner.startTime and runner.endTime as seconds.
        val currentTimeInSeconds = System.currentTimeMillis().div(1000)
        if (!isLocationPermissionEnabled) {
            doEvent(TrackingRunnerUi.RequestLocationPermission)
            return
        }
        if (!isGpsEnabled) {
            doEvent(TrackingRunnerUi.ShowGoToActivateGPSDialog)
            return
        }
        if (!isIgnoringBatteryOptimizations) {
            doEvent(TrackingRunnerUi.ShowGoToBatteryOptimization)
            return
        }
        // Both bounds are inclusive, so a time equal to startTime or endTime passes.
        if (currentTimeInSeconds < runner.startTime) {
            showUiMessage(R.string.tracking_runner_error_competition_did_not_start)
            return
        }
        if (currentTimeInSeconds > runner.endTime) {
            showUiMessage(R.string.tracking_runner_error_competition_ended)
            return
        }
        // False marks the stop view as last seen, so a recreated screen restores it and restarts
        // the location service unless the competition has ended.
        setLastViewSeenToStartTracking(false)
        showStopTrackingUI()
        doEvent(TrackingRunnerUi.StartServiceLocation)
    }

    fun didClickOnStopTracking() {
        doEvent(TrackingRunnerUi.ShowConfirmDialogToStopTracking)
    }

    /**
     * The stop event is queued before the loading and result events of the send that follows.
     */
    fun didClickOnAcceptStopTracking() {
        doEvent(TrackingRunnerUi.StopServiceLocation)
        sendAllUnsentLocations()
    }

    fun didClickOnDeleteAssociation() {
        doEvent(TrackingRunnerUi.ShowDeleteAssociationUi)
    }

    fun didClickOnAcceptDeleteAssociation() {
        deleteRunnerAssociation()
    }

    /**
     * Returns to the start view without deleting anything.
     */
    fun didClickOnDenyDeleteAssociation() {
        showStartTrackingUi()
    }

    fun didEndCompetition() {
        doEvent(TrackingRunnerUi.ShowMessage(R.string.tracking_runner_error_competition_ended))
    }

    private fun showStartTrackingUi() {
        val competitionName = runner.competitionName
        val runnerName = runner.completeName
        doEvent(
            TrackingRunnerUi.ShowStartTrackingUi(
                competitionName = competitionName,
                completeRunnerName = runnerName
            )
        )
    }

    private fun showStopTrackingUI() {
        val competitionName = runner.competitionName
        doEvent(
            TrackingRunnerUi.ShowStopTrackingUi(
                competitionName = competitionName
            )
        )
    }

    private fun showUiMessage(resource: Int) {
        doEvent(TrackingRunnerUi.ShowMessage(resource))
    }

    /**
     * A true flag restores the start view. Otherwise the stop view is shown, and the location
     * service restarts only if the competition has not ended; if it has ended, a message is shown
     * instead.
     */
    private fun setupViewAtLastState(lastStateView: LastStateView) {
        if (lastStateView.isLastViewSeenStartTracking) {
            showStartTrackingUi()
            return
        }
        showStopTrackingUI()

        if (lastStateView.didCompetitionEnd) {
            showUiMessage(R.string.tracking_runner_error_competition_ended)
            return
        }
        doEvent(TrackingRunnerUi.StartServiceLocation)
    }

    /**
     * viewModelScope runs on the immediate main dispatcher, so each launch called from the main
     * thread starts at once and, while the buffer has room, events keep the order of the calls.
     */
    private fun doEvent(event: TrackingRunnerUi) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
}
