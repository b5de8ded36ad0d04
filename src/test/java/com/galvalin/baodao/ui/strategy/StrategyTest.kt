/*
 * Checks the tips list and its video screen. 25 tips are seeded, the first page of 20 loads, and a
 * pull-up drag past the end loads the last 5. Clicking the first tip must start
 * StrategyVideoActivity and bump its readCount. Destroying the video screen while its player is
 * still preparing must leave that player released.
 */
package com.galvalin.baodao.ui.strategy

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleDrawn
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class StrategyTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun tips_arePaged_andATipVideoOpens_andIsMarkedRead() {
        val server = serverRule.server
        server.loggedIn()
        for (i in 1..25) server.store.add("strategy", JsonObject().apply {
            // Priority 100 - i descends from 99 for 秘籍1 to 75 for 秘籍25, matching the order the
            // assertions expect.
            addProperty("title", "秘籍$i"); addProperty("priority", 100 - i); addProperty("enable", 1)
            addProperty("handleType", 2); addProperty("handleValue", server.baseUrl() + "v$i.mp4"); addProperty("readCount", 0)
        })
        val screen = Robolectric.buildActivity(StrategyActivity::class.java).setup().get()
        idleDrawn { screen.mAdapter.data.size == 20 }
        val list = screen.findViewById<RecyclerView>(R.id.list)
        list.scrollToPosition(19)
        // Waits until the list can scroll no further down, so the drag below starts at the bottom.
        idleDrawn { !list.canScrollVertically(1) }
        val refresh = screen.findViewById<View>(R.id.refreshLayout)
        val now = SystemClock.uptimeMillis()
        // A 200 px upward drag, from y 300 to 100 at x 50, with all events sharing one timestamp,
        // to trigger loading the next page.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f))
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50f, y, 0))
        idleUntil { screen.mAdapter.data.size == 25 }
        assertEquals("秘籍25", screen.mAdapter.data[24].title)

        // Calls the adapter's listener directly for position 0 with a null view, bypassing a tap.
        screen.mAdapter.onItemClickListener.onItemClick(screen.mAdapter, null, 0)
        val video = nextStartedIntent()
        assertEquals(StrategyVideoActivity::class.java.name, video.component!!.className)
        assertEquals("秘籍1", video.getStringExtra("title"))
        idleUntil { server.store.rows("strategy")[0].get("readCount").asInt == 1 }
        assertEquals(1, server.store.rows("strategy")[0].get("readCount").asInt)

        // play, and leave before the video is ready: its player is let go
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        // This source reports a 60000 ms length and a 10000 ms prepare delay, so the player is
        // still preparing when the screen is torn down.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "v1.mp4"), ShadowMediaPlayer.MediaInfo(60_000, 10_000))
        val playing = Robolectric.buildActivity(StrategyVideoActivity::class.java, video).setup()
        startButton(playing.get().findViewById(R.id.detailPlayer))!!.performClick()
        assertEquals(ShadowMediaPlayer.State.PREPARING, players.single().state)
        playing.pause().stop().destroy()
        // END is the state a released player reaches, so destroying the screen must have released
        // it.
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
    }

    /** The player's play button: the tappable image that shows the play symbol. */
    private fun startButton(v: View): View? = when {
        // Depth-first search in child order, returning the first clickable ImageView whose
        // drawable came from the platform play icon, or null.
        v is ImageView && v.hasOnClickListeners() && v.drawable != null &&
            shadowOf(v.drawable).createdFromResId == android.R.drawable.ic_media_play -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { startButton(v.getChildAt(it)) }
        else -> null
    }
}
