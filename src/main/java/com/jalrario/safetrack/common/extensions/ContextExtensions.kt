/*
 * Checks, and opens the settings for, the system state that background tracking depends on: the
 * device location switch and the app's battery-optimisation exemption.
 */
package com.jalrario.safetrack.common.extensions

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat

fun isLocationEnabled(context: Context): Boolean =
    LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

/**
 * Before M there is no battery optimisation, so the app counts as exempt.
 */
fun isIgnoringBatteryOptimizations(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

/**
 * Asks the system to exempt this app from battery optimisation.
 */
fun openBatteryOptimizationSettings(context: Context) {
    // The request action only exists from M on; earlier nothing opens, matching the check above,
    // which reports true there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}"))
        )
    }
}
