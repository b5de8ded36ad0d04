/*
 * Tests that tapping start in the video preview plays the video. It registers media info for a URL
 * on the test server, opens the screen with that URL as "url", clicks the player's start button
 * and waits until the button's drawable is the platform pause icon.
 */
package com.galvalin.baodao.ui.videopreview

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.open
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.junit.Assert.assertEquals

@RunWith(RobolectricTestRunner::class)
class VideoPreviewActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun startPlaysTheVideo() {
        val url = "${serverRule.server.baseUrl()}files/v.mp4"
        // ShadowMediaPlayer needs an entry for a data source to accept it; this one says the clip
        // is 5000 ms long and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5000, 0))
        val screen = open(Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity::class.java).putExtra("url", url))
        val player = screen.findViewById<StandardGSYVideoPlayer>(R.id.detail_player)
        // The start button is found by position, as the first child of the player's fourth child,
        // so a change in the player's view tree breaks this lookup.
        val start = (player.getChildAt(3) as ViewGroup).getChildAt(0) as ImageView
        start.performClick()
        idleUntil { shadowOf(start.drawable).createdFromResId == android.R.drawable.ic_media_pause }
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(start.drawable).createdFromResId)
    }
}
