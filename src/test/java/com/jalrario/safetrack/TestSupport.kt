package com.jalrario.safetrack

import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera

/**
 * Runs the main looper until the condition holds, while the app's IO threads and the test's
 * server answer; fails after ten seconds.
 */
fun awaitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        // Idling the looper each round runs callbacks that IO threads posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The short sleep gives background threads and the server time to progress.
        Thread.sleep(10)
    }
    fail("condition not met in 10 s")
}

fun android.app.Activity.view(id: Int): android.view.View = findViewById<android.view.View>(id)!!

/**
 * Hands the last opened camera one preview frame (NV21) showing a QR code with the text.
 */
fun scan(text: String) {
    val size = ShadowOpenedCamera.lastOpened.parameters.previewSize
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height)
    // NV21 is a full-size Y plane followed by a half-size interleaved chroma plane. At 640x480
    // that is 307200 + 153600 = 460800 bytes. 128 fills the chroma, so only the luma written below
    // draws the code.
    val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
    for (y in 0 until size.height) for (x in 0 until size.width) {
        // Dark modules become 0 and light ones 255 in the Y plane. BitMatrix is indexed x first,
        // then y.
        frame[y * size.width + x] = if (matrix[x, y]) 0 else 255.toByte()
    }
    Shadow.extract<ShadowCamera>(ShadowOpenedCamera.lastOpened).invokePreviewCallback(frame)
}

/**
 * A MockWebServer for each test, at the address the app's NetworkModule reads (safetrack.baseUrl).
 */
class ServerRule : ExternalResource() {
    val server = MockWebServer()

    override fun before() {
        server.start()
        // Set before each test so that Retrofit, built afterwards by NetworkModule, points at this
        // server.
        System.setProperty("safetrack.baseUrl", server.url("/").toString())
    }

    override fun after() = server.shutdown()
}
