@file:JvmName("QrReaderActivityKt")

package com.jalrario.safetrack.ui.qrreader

/**
 * Request code passed with the camera permission request; results carry it back to the permission
 * callbacks.
 */
const val REQUEST_CAMERA = 123
