package com.jalrario.safetrack.common

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrario.safetrack.domain.model.Location
import com.jalrario.safetrack.domain.model.Runner

/**
 * The app's stored values, in its SharedPreferences; the runner and the queued locations are kept
 * as JSON.
 */
class Preferences(context: Context) {

    /**
     * The file is named after the package. Every key lives in this one file, so clearAll wipes
     * them all.
     */
    private val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getToken(): String? = preferences.getString(TOKEN, null)

    fun setToken(token: String) = preferences.edit().putString(TOKEN, token).apply()

    fun getRunner(): Runner? = preferences.getString(RUNNER, null)?.let { gson.fromJson(it, Runner::class.java) }

    fun setRunner(runner: Runner) = preferences.edit().putString(RUNNER, gson.toJson(runner)).apply()

    /**
     * Null only when nothing was ever queued, or after clearAll. A queue emptied by clearLocations
     * reads back as an empty list instead.
     */
    fun getLocations(): List<Location>? = preferences.getString(LOCATIONS, null)
        ?.let { gson.fromJson(it, object : TypeToken<List<Location>>() {}.type) }

    /**
     * Adds the location to the end of the queue.
     */
    fun setLocation(location: Location) = synchronized(preferences) {
        // The read and the write share one lock, so two fixes queued together can't both read the
        // old list and lose one. apply() updates the in-memory values at once, so the next read
        // sees the new list.
        preferences.edit().putString(LOCATIONS, gson.toJson(getLocations().orEmpty() + location)).apply()
    }

    /**
     * Removes the first count locations, the ones a batch has delivered; any queued since stay.
     */
    fun clearLocations(count: Int) = synchronized(preferences) {
        // drop keeps the order. With five queued and a batch of three sent, the two newest remain.
        // A count larger than the queue leaves an empty list.
        preferences.edit().putString(LOCATIONS, gson.toJson(getLocations().orEmpty().drop(count))).apply()
    }

    /**
     * True until tracking is started, so a new runner first sees the start view.
     */
    fun isLastViewSeenStartTracking() = preferences.getBoolean(LAST_VIEW_SEEN_START_TRACKING, true)

    fun setLastViewSeenStartTracking(value: Boolean) =
        preferences.edit().putBoolean(LAST_VIEW_SEEN_START_TRACKING, value).apply()

    fun getDidCompetitionEnd() = preferences.getBoolean(DID_COMPETITION_END, false)

    fun setDidCompetitionEnd(value: Boolean) = preferences.edit().putBoolean(DID_COMPETITION_END, value).apply()

    /**
     * This also brings the start-view flag back to its default, true.
     */
    fun clearAll() = preferences.edit().clear().apply()

    private companion object {
        const val TOKEN = "token"
        const val RUNNER = "runner"
        const val LOCATIONS = "locations"
        const val LAST_VIEW_SEEN_START_TRACKING = "last_view_seen_start_tracking"
        const val DID_COMPETITION_END = "did_competition_end"
    }
}
