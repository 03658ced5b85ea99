package com.jalrario.safetrack.common.di

import android.content.Context

/**
 * Gives access to the app's resources through the application context.
 */
class ResourcesAccessor(private val context: Context)
