/*
 * Robolectric tests of SplashActivity that build it, move the main looper's fake clock forward,
 * then check which activity it starts and that it finishes. What is in Preferences before the
 * activity is built decides the target. With nothing stored it starts QrReaderActivity, and with a
 * stored Runner it starts TrackingRunnerActivity.
 */
package com.jalrario.safetrack.ui.splash

import android.content.Intent
import com.jalrario.safetrack.awaitUntil
import com.jalrario.safetrack.common.Preferences
import com.jalrario.safetrack.domain.model.Runner
import com.jalrario.safetrack.ui.trackingrunner.TrackingRunnerActivity
import com.jalrario.safetrack.ui.qrreader.QrReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun `with nothing stored it opens the QR reader after two seconds and finishes`() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // At 1900 ms nothing may have started yet. The next 100 ms bring the fake clock to 2000
        // ms, by which time the QR reader must have been started.
        ShadowLooper.idleMainLooper(1900, MILLISECONDS)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        var next: Intent? = null
        // The intent is captured inside the condition because nextStartedActivity removes it from
        // the shadow's queue, unlike peekNextStartedActivity above.
        awaitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(QrReaderActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `with a stored runner it opens the tracking screen`() {
        // The runner is stored before the activity is built, so it is already there when the
        // splash looks for it.
        Preferences(RuntimeEnvironment.getApplication()).setRunner(Runner("Ana", "Ruiz", 12, 34, "City Trail", 0, 1))
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, SECONDS)
        awaitUntil { activity.isFinishing }
        assertEquals(TrackingRunnerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
