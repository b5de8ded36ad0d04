/*
 * Tests the text size setting. A tap at the far right end of the size bar selects level 3, and
 * btOk stores it as "textsize" in the default MMKV. A newly built screen then shows p3 and hides
 * p1, so the choice is read back from storage.
 */
package com.galvalin.baodao.ui.textsizeset

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.loggedIn
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextSizeSetTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun largestLevel_isKept_andShownNextTime() {
        serverRule.server.loggedIn()
        val screen = Robolectric.buildActivity(TextSizeSetActivity::class.java).setup().get()
        val bar = screen.findViewById<View>(R.id.vChangeSize)
        val now = SystemClock.uptimeMillis()
        // Down and up share a timestamp at x = width − 1, y = 1: a tap one pixel inside the bar's
        // right edge, which the test expects to pick the largest level.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.width - 1f, 1f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.width - 1f, 1f, 0))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.p3).visibility)
        screen.findViewById<View>(R.id.btOk).performClick()
        // decodeInt is given the default 1, so a missing key reads as 1 and fails against the
        // expected 3.
        assertEquals(3, MMKV.defaultMMKV().decodeInt("textsize", 1))

        // A second activity is built from scratch; only the stored MMKV value can carry the level
        // into it.
        val again = Robolectric.buildActivity(TextSizeSetActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.p3).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.p1).visibility)
    }
}
