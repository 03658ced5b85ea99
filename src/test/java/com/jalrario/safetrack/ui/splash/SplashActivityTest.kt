package com.jalrario.safetrack.ui.splash

import android.content.Intent
import com.jalrario.safetrack.awaitUntil
import com.jalrario.safetrack.ui.qrreader.QrReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun `with nothing stored it opens the QR reader after two seconds and finishes`() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1900, MILLISECONDS)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        var next: Intent? = null
        awaitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(QrReaderActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
