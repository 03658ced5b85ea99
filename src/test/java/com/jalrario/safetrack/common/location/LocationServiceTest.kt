/*
 * Runs LocationService under Robolectric with the fused-location shadow and a mock server per
 * test. Each test starts the service, stores a runner and pushes fixes through the captured
 * callback. It then checks the requests sent, the location queue in Preferences and the
 * end-of-competition path.
 */
package com.jalrario.safetrack.common.location

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.LocationResult
import com.jalrario.safetrack.R
import com.jalrario.safetrack.ShadowLocationServices
import com.jalrario.safetrack.awaitUntil
import com.jalrario.safetrack.common.Preferences
import com.jalrario.safetrack.domain.model.Runner
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import com.jalrario.safetrack.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class LocationServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(app)
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    @Before
    fun setUp() {
        preferences.setToken("secret")
    }

    /**
     * The runner is stored only after create and startCommand, so these tests rely on the service
     * reading it when a fix arrives, not at start.
     */
    private fun startService(endTime: Long = 4102444800) =
        Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1).get()
            .also { preferences.setRunner(Runner("Ana", "Ruiz", 12, 34, "City Trail", 0, endTime)) }

    /**
     * Needs the service to have requested updates, since the callback comes from the shadow; each
     * call delivers a LocationResult with one fix.
     */
    private fun fix(lat: Double, lng: Double) = ShadowLocationServices.callback.onLocationResult(
        LocationResult.create(listOf(android.location.Location("gps").apply { latitude = lat; longitude = lng }))
    )

    @Test
    fun `a fix with nothing queued is sent alone with the token`() {
        server.enqueue(MockResponse().setBody("""{"lat":40.5,"lng":-3.5,"date":1}"""))
        startService()
        fix(40.5, -3.5)
        val request = server.takeRequest()
        // The path puts the competition ID, 34, before the dorsal, 12, for the runner stored by
        // startService.
        assertEquals("POST /seguimiento/34/12/coordenadas", "${request.method} ${request.path}")
        assertEquals("secret", request.getHeader("token"))
        val body = JSONObject(request.body.readUtf8())
        assertEquals(40.5, body.getDouble("lat"), 0.001)
        assertEquals(-3.5, body.getDouble("lng"), 0.001)
        // The date is in seconds and must lie within five of now.
        assertEquals(System.currentTimeMillis() / 1000.0, body.getDouble("date"), 5.0)
    }

    @Test
    fun `a slow server does not hold the main thread`() {
        server.enqueue(MockResponse().setResponseCode(500).setHeadersDelay(2, SECONDS))
        startService()
        val start = System.currentTimeMillis()
        fix(40.5, -3.5)
        // The fix returns within a second despite the two-second header delay, so sending happens
        // off the main thread; the 500 then leaves the fix queued.
        assertTrue(System.currentTimeMillis() - start < 1000)
        awaitUntil { preferences.getLocations()?.size == 1 }
    }

    @Test
    fun `a refused fix is queued and goes out with the next one as a batch`() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("""{"payload":[]}"""))
        startService()
        fix(1.0, 2.0)
        // Waiting for the refused fix to be queued makes the second fix go out in one batch with
        // it.
        awaitUntil { preferences.getLocations()?.size == 1 }
        fix(3.0, 4.0)
        // The first request is the refused single send.
        server.takeRequest()
        val batch = JSONObject(server.takeRequest().body.readUtf8()).getJSONArray("payload")
        assertEquals(2, batch.length())
        assertEquals(1.0, batch.getJSONObject(0).getDouble("lat"), 0.001)
        assertEquals(3.0, batch.getJSONObject(1).getDouble("lat"), 0.001)
        // After the batch succeeds the queue is emptied.
        awaitUntil { preferences.getLocations().isNullOrEmpty() }
    }

    @Test
    fun `a fix after the end time ends the competition without sending`() {
        // An end time of 1 is already past when the fix arrives.
        val service = startService(endTime = 1)
        var broadcasts = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts++
            }
        }, IntentFilter(LocationService.ACTION_BROADCAST))
        fix(1.0, 2.0)
        awaitUntil { broadcasts == 1 }
        // Ending the competition sends nothing, stores the ended flag, removes location updates
        // and changes the foreground notification text, besides the single local broadcast.
        assertEquals(0, server.requestCount)
        assertTrue(preferences.getDidCompetitionEnd())
        assertTrue(ShadowLocationServices.updatesRemoved)
        assertEquals(
            app.getString(R.string.tracking_runner_error_competition_ended),
            shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT)
        )
    }
}
