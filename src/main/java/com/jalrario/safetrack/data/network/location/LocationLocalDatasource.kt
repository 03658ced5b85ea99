/*
 * Runs each Preferences access for stored locations on the IO dispatcher, so callers can save,
 * read or trim locations from any coroutine without blocking their thread.
 */
package com.jalrario.safetrack.data.network.location

import com.jalrario.safetrack.common.Preferences
import com.jalrario.safetrack.domain.model.Location

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationLocalDatasource @Inject constructor(
    private val preferences: Preferences
) {
    suspend fun setLocation(location: Location) {
        withContext(Dispatchers.IO) {
            preferences.setLocation(location)
        }
    }

    /**
     * Returns the list or null exactly as Preferences gives it, with no filtering here.
     */
    suspend fun getLocations(): List<Location>? {
        return withContext(Dispatchers.IO) {
            preferences.getLocations()
        }
    }

    /**
     * count is passed on unchanged, and Preferences decides which entries go.
     */
    suspend fun clearLocations(count: Int){
        withContext(Dispatchers.IO){
            preferences.clearLocations(count)
        }
    }
}
