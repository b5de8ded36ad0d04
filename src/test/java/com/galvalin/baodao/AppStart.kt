/*
 * Drives one app launch from start to finish and prints where it ends up. StubServer and
 * PreviewServer serve the app, LaunchActivity is built, and the main looper is idled until it
 * starts another screen. That screen is built from the started intent and given time to load.
 * report then prints its class and its visible texts and saves a PNG of its window. Both servers
 * are stopped in the finally block, even when a step throws.
 */
package com.galvalin.baodao

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.preview.PreviewServer
import com.galvalin.baodao.server.StubServer
import com.galvalin.baodao.ui.launch.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start under Robolectric (run by tools/start.sh, not by `mvn test`): starts the stand-in
 * server and the document preview stand-in (port 8012), boots LaunchActivity, lets its timer run and
 * reports the screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // The port comes from the system property baodao.port, or 8090 when it is unset. The base
        // URL property is set before LaunchActivity is built, so the app's requests go to this
        // server.
        val server = StubServer.start(Integer.getInteger("baodao.port", 8090))
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        val preview = PreviewServer.start(8012)
        try {
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var next = app.nextStartedActivity
            // Polls for up to ten seconds of real time. Each pass sleeps 100 ms so background work
            // can finish, then runs what that work posted to the main looper.
            val deadline = System.currentTimeMillis() + 10_000
            while (next == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
                next = app.nextStartedActivity
            }
            // Fails with this message when no screen was started before the deadline.
            checkNotNull(next) { "LaunchActivity started no screen" }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            // The screen is built from the very intent LaunchActivity sent, so it gets that
            // intent's extras.
            val screen = Robolectric.buildActivity(type, next).setup().get()
            repeat(20) { // images arrive from the image loader's own threads, then fade in
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            }
            report(screen)
        } finally {
            server.stop()
            preview.stop()
        }
    }

    private fun report(screen: Activity) {
        println("Screen reached: ${screen.javaClass.name}")
        val texts = ArrayList<String>()
        collectTexts(screen.window.decorView, texts)
        println("Visible texts: " + texts.joinToString(" | "))
        val root = screen.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero width or height when the window
        // was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap)) // a fade-in starts timing at its first draw
        // The 400 ms between the two draws lets such fades run, so the second draw holds their
        // later frames.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        root.draw(Canvas(bitmap))
        val out = File("target/start/screen.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window picture: ${out.absolutePath}")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // A hidden or gone view is skipped together with its whole subtree, so none of its texts
        // reach the report. Blank texts are dropped too.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
