/*
 * Plays one video in a GSY player, taking its url, title and cover image from the launching
 * intent, with rotation-driven fullscreen. onCreate builds the player and an OrientationUtils that
 * stays disabled until the video is prepared; after that, the lock button turns it on and off.
 * isPlay and isPause track playback so that configuration changes are forwarded to the player only
 * while a prepared video is not paused. Back, from the player's button or the system key, first
 * leaves fullscreen and only finishes the screen when it was not fullscreen.
 */
package com.galvalin.baodao.ui.strategy

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.image.ImageLoader
import kotlinx.android.synthetic.main.activity_strategy_video.*

class StrategyVideoActivity : AppCompatActivity() {

    // Set once onPrepared fires and never cleared afterwards.
    var isPlay = false
    // True between onPause and onResume.
    var isPause = false
    lateinit var orientationUtils: OrientationUtils
    override fun onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo()
        }
        // backFromWindowFull returns true when it closed a fullscreen window; the back press is
        // then used up and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation reaches the player only after preparation and while not paused, so a change
        // during loading or in the background leaves the player alone.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_strategy_video)
        val source1 = intent.getStringExtra("url")
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The cover is loaded into a detached ImageView that the player shows as its thumbnail
        // before playback.
        ImageLoader.with(this).load(intent.getStringExtra("pic")).into(imageView)
        detailPlayer.titleTextView.visibility = View.VISIBLE
        detailPlayer.backButton.visibility = View.VISIBLE
        detailPlayer.backButton.click {
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo()
            }
            if (!GSYVideoManager.backFromWindowFull(this@StrategyVideoActivity)) {
                finish()
            }
        }
        orientationUtils = OrientationUtils(this, detailPlayer)
        // Kept disabled until onPrepared, so turning the device before the video is ready does not
        // switch to fullscreen.
        orientationUtils.setEnable(false)
        GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(source1)
            .setCacheWithPlay(false)
            .setVideoTitle(intent.getStringExtra("title"))
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(s: String?, vararg objects: Any) {
                    super.onPrepared(s, *objects)
                    orientationUtils.setEnable(true)
                    isPlay = true
                }

                override fun onQuitFullscreen(s: String?, vararg objects: Any) {
                    super.onQuitFullscreen(s, *objects)
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo()
                    }
                }
            }).setLockClickListener { view, lock ->
                if (orientationUtils != null) {
                    // Locking the fullscreen player stops rotation handling, and unlocking
                    // restores it.
                    orientationUtils.setEnable(!lock)
                }
            }.build(detailPlayer)
        detailPlayer.fullscreenButton.setOnClickListener {
            //直接横屏
            orientationUtils.resolveByClick()

            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            detailPlayer.startWindowFullscreen(this, true, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released whether or not it reached onPrepared, so a video still loading stops too.
        detailPlayer.currentPlayer.release()
        if (orientationUtils != null) {
            // Removes the orientation listener so it stops reacting once the screen is gone.
            orientationUtils.releaseListener()
        }
    }

    override fun onPause() {
        // Pauses the player and sets isPause, so onConfigurationChanged skips the player until
        // onResume.
        detailPlayer.currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        // Resumes the player and clears isPause, so rotations are forwarded to it again.
        detailPlayer.currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }
}
