/*
 * Answers from the context's live permission state on every property read, with nothing cached, so
 * a grant made later is seen at the next read.
 */
package com.jalrario.safetrack.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class Permissions(private val context: Context) {

    val hasCameraEnabled: Boolean
        get() = isGranted(Manifest.permission.CAMERA)

    /**
     * Foreground location and, from Q on, background location too.
     */
    val hasLocationEnabled: Boolean
        get() = isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION))

    /**
     * Any result other than PERMISSION_GRANTED, denial included, reads as not granted.
     */
    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
