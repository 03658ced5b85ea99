package com.jalrario.safetrack

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds, while the app's IO threads and the test's
 * server answer; fails after five seconds.
 */
fun awaitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not met in 5 s")
}

fun android.app.Activity.view(id: Int): android.view.View = findViewById<android.view.View>(id)!!
