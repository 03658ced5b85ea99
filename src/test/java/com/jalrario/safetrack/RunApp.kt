package com.jalrario.safetrack

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * The README's run command (./run.sh), not part of the test suite: starts the app as the host
 * does, from the launcher activity of its manifest, follows the activities it opens, and prints
 * the screen reached with its visible texts; a screenshot goes to target/screenshot.png. With
 * -Dsafetrack.scan=TEXT, a QR code with that text is shown to the camera of the QR reader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOpenedCamera::class], qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before launch, so the QR reader opens the camera without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Starts from the manifest's launcher intent. The result is the last activity in the chain
        // it opens.
        var activity = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val code = System.getProperty("safetrack.scan").orEmpty()
        // A scan is only tried once a reader has opened a camera. Otherwise the given text is
        // ignored.
        if (code.isNotEmpty() && ShadowOpenedCamera.lastOpened != null) {
            println("Scanning: $code")
            scan(code)
            settle()
            // A successful scan starts another screen, which is followed the same way. If no
            // screen is started, the reader is kept.
            activity = shadowOf(activity).nextStartedActivity?.let(::follow) ?: activity
        }
        println("Screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
        // Only a dialog still on screen is printed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog:")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
        val decor = activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor must already be laid out by
        // setup().
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }

    /** Starts the activity of the intent and each one it opens in turn, as the host would. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        // Recurses until an activity starts no other one.
        return shadowOf(activity).nextStartedActivity?.let(::follow) ?: activity
    }

    /** Lets three seconds of the app's time pass, with its IO threads and the server answering. */
    private fun settle() = repeat(30) {
        // Idling runs the main-thread work due in the next 100 ms, and the sleep gives real IO
        // threads and the server time to answer. 30 rounds of 100 ms make three seconds.
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        Thread.sleep(100)
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view adds no text, nor do its children.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
