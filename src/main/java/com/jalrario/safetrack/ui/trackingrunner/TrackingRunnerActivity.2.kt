package com.jalrario.safetrack.ui.trackingrunner

/**
 * Request code for the location permission prompt; the permission result is matched against this
 * value.
 */
private const val REQUEST_LOCATION = 124
