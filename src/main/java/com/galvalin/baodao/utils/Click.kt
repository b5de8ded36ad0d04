package com.galvalin.baodao.utils

import android.view.View

/**
 * A click listener that lets one click through per second, like bind_throttleFirst's default:
 * a second tap within 1000 ms of the last one that got through is dropped.
 */
fun <T : View> T.click(block: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= 1000L) {
            last = now
            block(this)
        }
    }
}
