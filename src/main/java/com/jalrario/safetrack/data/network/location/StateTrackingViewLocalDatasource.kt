/*
 * Holds two flags in Preferences and reads and writes each one on the IO dispatcher. One flag
 * records whether the start-tracking view was the last one seen. The other records whether the
 * competition has ended. Each setter pairs with one getter, and this class adds no defaults or
 * caching of its own.
 */
package com.jalrario.safetrack.data.network.location

import com.jalrario.safetrack.common.Preferences

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateTrackingViewLocalDatasource @Inject constructor(
    private val preferences: Preferences
) {
    suspend fun setLastViewSeenStartTracking(isLastViewSeenStartTracking: Boolean) {
        withContext(Dispatchers.IO) {
            preferences.setLastViewSeenStartTracking(isLastViewSeenStartTracking)
        }
    }

    suspend fun isLastViewSeenStartTracking(): Boolean {
        return withContext(Dispatchers.IO) {
            preferences.isLastViewSeenStartTracking()
        }
    }

    /**
     * This value is written through setDidCompetitionEnd and read back by isCompetitionEnd through
     * getDidCompetitionEnd.
     */
    suspend fun setCompetitionEnd(didCompetitionEnd: Boolean) {
        withContext(Dispatchers.IO) {
            preferences.setDidCompetitionEnd(didCompetitionEnd)
        }
    }

    suspend fun isCompetitionEnd(): Boolean {
        return withContext(Dispatchers.IO) {
            preferences.getDidCompetitionEnd()
        }
    }
}
