/*
 * Splash navigation targets; being singleton objects, updateUi compares them with ==.
 */
package com.jalrario.safetrack.ui.splash

sealed class SplashUiModel {

    object GoToQrReader : SplashUiModel()
    object GoToTrackingRunner : SplashUiModel()
}
