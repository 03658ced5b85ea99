/*
 * Application entry point; its injection and component come from Hilt_SafeTrackApp.
 */
package com.jalrario.safetrack

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class SafeTrackApp : Hilt_SafeTrackApp()
