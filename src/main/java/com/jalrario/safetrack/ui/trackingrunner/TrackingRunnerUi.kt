/*
 * Defines the closed set of states and one-off commands that a tracking runner screen can be told
 * to show or carry out. The data-class cases carry the values to display, and the object cases are
 * signals with no payload. Because the class is sealed, a `when` over its cases can be exhaustive
 * without an else branch.
 */
package com.jalrario.safetrack.ui.trackingrunner

sealed class TrackingRunnerUi() {
    object SetupView : TrackingRunnerUi()
    object RequestLocationPermission : TrackingRunnerUi()
    /**
     * A single case with a visible flag covers both showing and hiding loading.
     */
    data class ShowLoading(val visible: Boolean) : TrackingRunnerUi()
    data class ShowStartTrackingUi(
        val competitionName: String,
        val completeRunnerName: String
    ) : TrackingRunnerUi()

    data class ShowStopTrackingUi(val competitionName: String) : TrackingRunnerUi()
    data class ShowMessage(val message: Int) : TrackingRunnerUi()
    data class ShowConfigureAppView(val visible: Boolean) : TrackingRunnerUi()
    object ShowDeleteAssociationUi : TrackingRunnerUi()
    object GoToAppSettings : TrackingRunnerUi()
    object ShowGoToActivateGPSDialog : TrackingRunnerUi()
    object ShowGoToBatteryOptimization : TrackingRunnerUi()
    object ShowConfirmDialogToStopTracking : TrackingRunnerUi()
    object StartServiceLocation : TrackingRunnerUi()
    object StopServiceLocation : TrackingRunnerUi()
    object GoToQrReader : TrackingRunnerUi()
}
