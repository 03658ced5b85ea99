/*
 * Drives QrReaderActivity with Robolectric's camera shadow and a mock server. Each test feeds a QR
 * frame to the opened camera, then checks what the reader does for a valid bib, a rotation, no
 * connection, an unknown runner, a code that is not a bib and a refused camera permission.
 */
package com.jalrario.safetrack.ui.qrreader

import android.Manifest
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.jalrario.safetrack.ShadowOpenedCamera
import com.jalrario.safetrack.R
import com.jalrario.safetrack.awaitUntil
import com.jalrario.safetrack.scan
import com.jalrario.safetrack.view
import com.jalrario.safetrack.common.Preferences
import com.jalrario.safetrack.ui.trackingrunner.TrackingRunnerActivity
import okhttp3.mockwebserver.MockResponse
import com.jalrario.safetrack.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOpenedCamera::class])
class QrReaderActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    @Before
    fun setUp() {
        // Granted before each test so setup opens the camera; the permission test denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Waits for the preview to run so scan has a preview callback to deliver its frame to.
     */
    private fun launch() = Robolectric.buildActivity(QrReaderActivity::class.java).setup().get()
        .also { awaitUntil { Shadow.extract<ShadowCamera>(ShadowOpenedCamera.lastOpened)?.isPreviewing == true } }

    @Test
    fun `a scanned bib stores the token and runner and opens the tracking screen`() {
        server.enqueue(MockResponse().setBody(RUNNER_JSON))
        val activity = launch()
        // The code's path segments give dorsal 12, competition 34 and the token, as the request
        // checked below shows.
        scan("https://race.example/12/34/secret")
        // Finishing is the sign that the lookup succeeded and the next screen was started.
        awaitUntil { activity.isFinishing }
        val request = server.takeRequest()
        assertEquals("/seguimiento/34/12", request.path)
        assertEquals("secret", request.getHeader("token"))
        // The stored runner comes from the payload of RUNNER_JSON.
        assertEquals("Ana Ruiz", Preferences(app).getRunner()!!.completeName)
        assertEquals(TrackingRunnerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a rotated reader still scans`() {
        server.enqueue(MockResponse().setBody(RUNNER_JSON))
        val controller = Robolectric.buildActivity(QrReaderActivity::class.java).setup()
        awaitUntil { Shadow.extract<ShadowCamera>(ShadowOpenedCamera.lastOpened)?.isPreviewing == true }
        val camera = ShadowOpenedCamera.lastOpened
        // Recreating opens a new camera, so the wait below looks for a different instance that is
        // previewing before scanning.
        controller.recreate()
        awaitUntil { ShadowOpenedCamera.lastOpened !== camera && Shadow.extract<ShadowCamera>(ShadowOpenedCamera.lastOpened).isPreviewing }
        scan("https://race.example/12/34/secret")
        awaitUntil { controller.get().isFinishing }
    }

    @Test
    fun `no connection shows the dialog whose accept restarts the scanner`() {
        // With the server down the lookup cannot connect.
        server.shutdown()
        launch()
        scan("https://race.example/12/34/secret")
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val camera = Shadow.extract<ShadowCamera>(ShadowOpenedCamera.lastOpened)
        // The scanner stays stopped while the dialog is up; accepting it must restart the preview.
        assertFalse(camera.isPreviewing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { camera.isPreviewing }
    }

    @Test
    fun `an unknown runner shows the error view whose retry brings the scanner back`() {
        server.enqueue(MockResponse().setResponseCode(404))
        val activity = launch()
        scan("https://race.example/12/34/secret")
        val binding = activity.view(R.id.error_qr_reader_view)
        awaitUntil { binding.visibility == View.VISIBLE }
        // The reader is hidden as INVISIBLE rather than GONE while the error view shows, and retry
        // swaps them back.
        assertEquals(View.INVISIBLE, activity.view(R.id.qr_reader_view).visibility)
        activity.view(R.id.retry_qr_reader_action).performClick()
        awaitUntil { binding.visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE, activity.view(R.id.qr_reader_view).visibility)
    }

    @Test
    fun `a code that is not a bib shows the error view without asking the server`() {
        val activity = launch()
        scan("hello")
        awaitUntil { activity.view(R.id.error_qr_reader_view).visibility == View.VISIBLE }
        // A code that is not a bib never reaches the server.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `a refused camera permission shows the settings dialog and the enable camera button`() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(QrReaderActivity::class.java).setup().get()
        awaitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // Robolectric does not answer permission requests, so the test delivers the denial itself,
        // -1 being PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        awaitUntil { activity.view(R.id.camera_permission_action).visibility == View.VISIBLE }
        // The denial also shows a dialog pointing to the settings.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    companion object {
        /**
         * Shaped as the server's runner answer: the fields sit under payload, and nombre and
         * apellidos give the completeName checked above.
         */
        const val RUNNER_JSON = """{"payload":{"nombre":"Ana","apellidos":"Ruiz","dorsal":12,"competicion_id":34,
            "competicion":"City Trail","inicio":0,"fin":4102444800}}"""
    }
}
