package com.galvalin.baodao.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lets the main looper run until [done] holds, for work that finishes on other threads. */
fun idleUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) {
    // Counted in real sleeps: Robolectric's clock, which System.currentTimeMillis follows here, may jump.
    repeat((timeoutMillis / 20).toInt()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The next screen the app started, waiting for it if need be. */
fun nextStartedIntent(timeoutMillis: Long = 30_000): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var next: Intent? = null
    idleUntil(timeoutMillis) { next = app.nextStartedActivity; next != null }
    return checkNotNull(next) { "no screen was started" }
}

/** Opens the screen an intent names, as the platform would. */
@Suppress("UNCHECKED_CAST")
fun open(intent: Intent): Activity {
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
}
