/*
 * Robolectric tests of TrackingRunnerActivity. Each test sets device state through shadows
 * (location permissions, the GPS switch, the battery-optimisation exemption) and writes a runner
 * and flags to Preferences before launching, since the activity reads them as it starts. It then
 * checks which panels are visible, which dialog messages appear and which services and activities
 * were started or stopped. Helpers that act on the screen idle the main looper afterwards so
 * posted work runs, and awaitUntil covers results that come later. ServerRule's server answers the
 * upload of queued locations. A broadcast of LocationService.ACTION_BROADCAST is expected to bring
 * up the competition-ended message.
 */
package com.jalrario.safetrack.ui.trackingrunner

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalrario.safetrack.R
import com.jalrario.safetrack.awaitUntil
import com.jalrario.safetrack.common.Preferences
import com.jalrario.safetrack.common.location.LocationService
import com.jalrario.safetrack.domain.model.Location
import com.jalrario.safetrack.domain.model.Runner
import com.jalrario.safetrack.ui.qrreader.QrReaderActivity
import com.jalrario.safetrack.view
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import com.jalrario.safetrack.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class TrackingRunnerActivityTest {
    /**
     * The application and its Preferences are the ones the activity gets, so values written here
     * are the ones it reads.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(app)
    @get:Rule
    val serverRule = ServerRule()
    /**
     * This is ServerRule's server. The stop-tracking tests queue its responses, set its
     * dispatcher, read the request the app sent, or shut it down to cut the connection.
     */
    private val server get() = serverRule.server
    /**
     * Each launch sets the controller anew. The activity getter reads it every time, so after
     * recreate() it returns the new instance.
     */
    private lateinit var controller: ActivityController<TrackingRunnerActivity>
    private val activity get() = controller.get()

    /**
     * With the default window, from 0 to 4102444800, start tracking goes ahead. The race-window
     * test shows that startTime = 4102444800 gives the did-not-start message and endTime = 1 gives
     * the ended message.
     */
    private fun storeRunner(startTime: Long = 0, endTime: Long = 4102444800) =
        preferences.setRunner(Runner("Ana", "Ruiz", 12, 34, "City Trail", startTime, endTime))

    /**
     * Only coarse and background location are granted. The configure test expects coarse location
     * to be the one permission the activity asks for.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    private fun switchGps(on: Boolean) = shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(on)

    private fun exemptFromBatteryOptimization() = shadowOf(app.getSystemService(PowerManager::class.java))
        .setIgnoringBatteryOptimizations(app.packageName, true)

    /**
     * Grants all three settings the configure panel walks through, so the panel does not hold up
     * start tracking.
     */
    private fun configureDevice() {
        grantLocation()
        switchGps(on = true)
        exemptFromBatteryOptimization()
    }

    private fun launch() {
        controller = Robolectric.buildActivity(TrackingRunnerActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1, SECONDS)
        // The runner is read on an IO thread: wait until it is shown, or its absence is told.
        awaitUntil { (activity.view(R.id.competition_name_tv) as TextView).text.isNotEmpty() || dialog()?.isShowing == true }
    }

    /**
     * Pausing and resuming makes the activity look again at settings changed while it was away, as
     * when the user comes back from a settings screen.
     */
    private fun resume() {
        controller.pause().resume()
        ShadowLooper.idleMainLooper(1, SECONDS)
    }

    private fun isVisible(id: Int) = activity.view(id).visibility == View.VISIBLE

    /**
     * idleMainLooper() with no time runs only the tasks already due and does not move the clock.
     */
    private fun click(id: Int) {
        activity.view(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns the last dialog shown in the test, from any launch so far, or null if none has been
     * shown yet.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun awaitMessage(resId: Int) = awaitUntil {
        dialog()?.findViewById<TextView>(android.R.id.message)?.text == app.getString(resId)
    }

    private fun acceptDialog() {
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each call takes the next started activity off the application's queue, so consecutive calls
     * return them in the order they were started.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun `shows the stored runner on the start view`() {
        storeRunner()
        launch()
        awaitUntil { isVisible(R.id.start_tracking_view) }
        assertEquals("City Trail", (activity.view(R.id.competition_name_tv) as TextView).text)
        assertEquals("Ana Ruiz", (activity.view(R.id.complete_runner_name_tv) as TextView).text)
        assertFalse(isVisible(R.id.stop_tracking_view))
    }

    @Test
    fun `restores tracking with the stop view and the location service`() {
        storeRunner()
        preferences.setLastViewSeenStartTracking(false)
        launch()
        awaitUntil { isVisible(R.id.stop_tracking_view) }
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    /**
     * The ended flag outweighs the restored stop view: the message is shown and the service is
     * never started.
     */
    @Test
    fun `restores an ended competition with its message and no service`() {
        storeRunner()
        preferences.setLastViewSeenStartTracking(false)
        preferences.setDidCompetitionEnd(true)
        launch()
        awaitMessage(R.string.tracking_runner_error_competition_ended)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun `without a stored runner asks to contact the competition admin`() {
        launch()
        awaitMessage(R.string.common_contact_competition_admin)
    }

    /**
     * No permission is granted here, so the panel's order is coarse location permission, then the
     * GPS switch, then the battery exemption. After each setting is fixed, a resume makes the
     * panel offer the next one, and after the third it hides.
     */
    @Test
    fun `the configure panel handles the first missing setting each time`() {
        storeRunner()
        switchGps(on = false)
        launch()
        awaitUntil { isVisible(R.id.configure_app_view) }
        click(R.id.configure_app_action)
        acceptDialog()
        assertEquals(
            listOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )

        grantLocation()
        resume()
        click(R.id.configure_app_action)
        awaitMessage(R.string.tracking_runner_dialog_enable_location)
        acceptDialog()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().action)

        switchGps(on = true)
        resume()
        click(R.id.configure_app_action)
        awaitMessage(R.string.tracking_runner_dialog_setting_battery)
        acceptDialog()
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, nextStarted().action)

        exemptFromBatteryOptimization()
        resume()
        awaitUntil { !isVisible(R.id.configure_app_view) }
    }

    @Test
    fun `a refused location prompt leads to the app settings`() {
        storeRunner()
        launch()
        // The permission result is fed in directly with request code 124, as if the system prompt
        // had been refused.
        activity.onRequestPermissionsResult(
            124, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        awaitMessage(R.string.tracking_runner_location_permission_app_message_api26)
        acceptDialog()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().action)
    }

    @Test
    fun `start tracking in the race window starts the service until the competition ends`() {
        configureDevice()
        storeRunner()
        launch()
        click(R.id.start_tracking_action)
        awaitUntil { isVisible(R.id.stop_tracking_view) && isVisible(R.id.tv_broadcasting_location) }
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The stop view is now the one remembered, so a relaunch would restore tracking, as in the
        // restore test.
        assertFalse(preferences.isLastViewSeenStartTracking())

        // The broadcast carries no extras, yet the activity still answers it with the
        // competition-ended message.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(LocationService.ACTION_BROADCAST))
        awaitMessage(R.string.tracking_runner_error_competition_ended)
    }

    @Test
    fun `a closed tracking screen leaves no receiver behind`() {
        configureDevice()
        storeRunner()
        launch()
        click(R.id.start_tracking_action)
        awaitUntil { isVisible(R.id.stop_tracking_view) }
        controller.pause().stop().destroy()
        // sendBroadcast returns false when no registered receiver matches. So this passes only if
        // destroying the activity unregistered its receiver.
        assertFalse(LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(LocationService.ACTION_BROADCAST)))
    }

    @Test
    fun `a rotated tracking screen keeps tracking and its stop button`() {
        configureDevice()
        storeRunner()
        preferences.setLastViewSeenStartTracking(false)
        launch()
        awaitUntil { isVisible(R.id.stop_tracking_view) }
        // recreate() builds a new instance. The broadcast below reaching it shows that the
        // receiver is registered again, even while the stop confirmation is still open.
        controller.recreate()
        awaitUntil { isVisible(R.id.stop_tracking_view) }
        click(R.id.stop_tracking_action)
        awaitMessage(R.string.tracking_runner_question_confirm_stop_tracking)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(LocationService.ACTION_BROADCAST))
        awaitMessage(R.string.tracking_runner_error_competition_ended)
    }

    @Test
    fun `start tracking outside the race window only tells why`() {
        configureDevice()
        storeRunner(startTime = 4102444800)
        launch()
        click(R.id.start_tracking_action)
        awaitMessage(R.string.tracking_runner_error_competition_did_not_start)

        // Overwrites the stored runner and launches a fresh activity. Neither attempt may start
        // the service.
        storeRunner(endTime = 1)
        launch()
        click(R.id.start_tracking_action)
        awaitMessage(R.string.tracking_runner_error_competition_ended)
        assertNull(shadowOf(app).nextStartedService)
    }

    /**
     * Queues two fixes, with timestamps 10 and 20, before launch, so tracking is restored with
     * something to send. Confirming the stop then sends the queue.
     */
    private fun stopTrackingWithQueuedFixes() {
        configureDevice()
        storeRunner()
        preferences.setLastViewSeenStartTracking(false)
        preferences.setLocation(Location(1f, 2f, 10))
        preferences.setLocation(Location(3f, 4f, 20))
        launch()
        awaitUntil { isVisible(R.id.stop_tracking_view) }
        click(R.id.stop_tracking_action)
        awaitMessage(R.string.tracking_runner_question_confirm_stop_tracking)
        acceptDialog()
    }

    @Test
    fun `stop tracking stops the service and sends the queued fixes in one batch`() {
        server.enqueue(MockResponse().setBody("""{"payload":[]}"""))
        stopTrackingWithQueuedFixes()
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        awaitMessage(R.string.tracking_runner_success_sending_all_locations)
        // Both queued fixes arrive in a single request, as the two entries of its "payload" array.
        assertEquals(2, JSONObject(server.takeRequest().body.readUtf8()).getJSONArray("payload").length())
        assertEquals(true, isVisible(R.id.start_tracking_view))
        assertFalse(isVisible(R.id.loadingProgress))
        assertTrue(preferences.getLocations().isNullOrEmpty())
    }

    @Test
    fun `a fix queued while the batch is in flight stays queued`() {
        // The fix with timestamp 30 is queued while the request carrying 10 and 20 is being
        // answered. Afterwards only 30 remains, so a successful upload removes just the fixes it
        // sent, not the whole queue.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                preferences.setLocation(Location(5f, 6f, 30))
                return MockResponse().setBody("""{"payload":[]}""")
            }
        }
        stopTrackingWithQueuedFixes()
        awaitMessage(R.string.tracking_runner_success_sending_all_locations)
        assertEquals(listOf(30L), preferences.getLocations()!!.map { it.timestamp })
    }

    @Test
    fun `a refused batch keeps the fixes queued`() {
        // A 500 answer counts as a failure and leaves both fixes queued.
        server.enqueue(MockResponse().setResponseCode(500))
        stopTrackingWithQueuedFixes()
        awaitMessage(R.string.tracking_runner_error_sending_all_locations)
        assertEquals(2, preferences.getLocations()!!.size)
    }

    @Test
    fun `stop tracking without connection says so`() {
        // Shutting the server down first makes the upload fail to connect.
        server.shutdown()
        stopTrackingWithQueuedFixes()
        awaitMessage(R.string.common_fail_network)
    }

    @Test
    fun `delete association asks first and clears everything on yes`() {
        storeRunner()
        preferences.setToken("secret")
        launch()
        click(R.id.delete_association_action)
        // Asking to delete swaps the start view for a confirmation view, and declining swaps them
        // back.
        awaitUntil { isVisible(R.id.delete_association_view) && !isVisible(R.id.start_tracking_view) }
        click(R.id.deny_delete_association_action)
        awaitUntil { isVisible(R.id.start_tracking_view) && !isVisible(R.id.delete_association_view) }

        click(R.id.delete_association_action)
        click(R.id.accept_delete_association_action)
        awaitUntil { activity.isFinishing }
        assertEquals(QrReaderActivity::class.java.name, nextStarted().component!!.className)
        assertNull(preferences.getRunner())
        assertNull(preferences.getToken())
    }
}
