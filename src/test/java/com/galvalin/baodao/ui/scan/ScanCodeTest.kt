/*
 * Scans a generated QR code through the real scan screen and confirms the login. A fake surface
 * starts the camera, and a synthetic preview frame is fed to its callback. The confirm screen that
 * the scan starts is then opened and pressed, and the server store must end with one pcLogin row
 * for the logged-in user.
 */
package com.galvalin.baodao.ui.scan

import android.Manifest
import android.hardware.Camera
import android.view.SurfaceView
import android.view.ViewGroup
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityConfirmPcLoginBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.idleDrawn
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.scan.camera.CameraManager
import com.galvalin.baodao.ui.scan.confirmpclogin.ConfirmPcLoginActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class ScanCodeTest {
    @get:Rule
    val serverRule = ServerRule()

    /** A grey camera frame (width x height luminance bytes) with a QR code of [text] in its middle. */
    private fun frame(text: String, width: Int, height: Int): ByteArray {
        val qr = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // Sized as an NV21 preview buffer: the luminance plane, then half as many chroma bytes. A
        // 640x480 frame gives 307200 + 153600 = 460800 bytes, all white to start.
        val data = ByteArray(width * height * 3 / 2) { 0xFF.toByte() }
        for (y in 0 until 200) for (x in 0 until 200)
            // Dark modules become black luminance bytes, offset so the 200x200 code sits in the
            // centre. With a width of 640 the x offset is 220; a width or height under 200 would
            // give negative offsets.
            if (qr[x, y]) data[(x + (width - 200) / 2) + (y + (height - 200) / 2) * width] = 0
        return data
    }

    @Test
    fun scannedCode_confirmedOnThePhone_logsThePcIn() {
        val server = serverRule.server
        val user = server.loggedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Every data source reports a 300 ms clip with no prepare delay, so any player the screen
        // creates has media info to use.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val screen = Robolectric.buildActivity(ScanCodeActivity::class.java).setup().get()
        idleDrawn { screen.findViewById<ViewGroup>(R.id.pancel).width > 0 }
        val holder = shadowOf(screen.findViewById<SurfaceView>(R.id.capture_preview)).fakeSurfaceHolder
        // The fake holder never creates a surface itself, so its callbacks are fired by hand;
        // toList copies them first in case a callback changes the list.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // Reads the camera the singleton opened from its private field, to reach the shadow that
        // accepts preview frames.
        val camera = CameraManager::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(CameraManager.get()) as Camera
        val size = camera.parameters.previewSize
        // The frame is built with the camera's own preview size, so the decoder reads the buffer
        // at the dimensions it was made for.
        shadowOf(camera).invokePreviewCallback(frame("pc-login-42", size.width, size.height))
        val confirm = nextStartedIntent()
        assertEquals(ConfirmPcLoginActivity::class.java.name, confirm.component!!.className)
        assertEquals("pc-login-42", confirm.getStringExtra("code"))

        val form = open(confirm).bound<ActivityConfirmPcLoginBinding>()
        (form.imageView.parent as ViewGroup).getChildAt(1).performClick()
        idleUntil { server.store.rows("pcLogin").isNotEmpty() }
        val row = server.store.rows("pcLogin").single()
        assertEquals("pc-login-42", row.get("loginCode").asString)
        assertEquals(user.id, row.get("userId").asString)
    }
}
