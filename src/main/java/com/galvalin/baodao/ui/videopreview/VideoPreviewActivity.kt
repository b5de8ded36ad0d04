/*
 * Plays one video in the embedded GSY player, taking its URL from the "url" intent extra, with the
 * back and fullscreen buttons hidden. One OrientationUtils instance is shared by the player setup,
 * PlaybackCallback and OrientationLockListener. It starts disabled, is enabled once the video is
 * prepared, and is turned off while the player is locked. The lifecycle overrides pass pause and
 * resume to the player, and onDestroy releases the orientation listener and every GSY video.
 */
package com.galvalin.baodao.ui.videopreview

import android.view.View
import com.gyf.barlibrary.ImmersionBar
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityVideoPreviewBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_video_preview.*

class VideoPreviewActivity : BaseActivity<ActivityVideoPreviewBinding>() {
    // Built lazily on first access; the repository behind the view model gets an
    // EmptyVideoDataSource.
    override val viewDelegate: VideoPreviewViewDelegate by lazy {
        VideoPreviewViewDelegate(VideoPreviewViewModel(this, VideoPreviewRepo(EmptyVideoDataSource())),
            VideoPreviewNavigator(this),CommonLoadingViewModel(this)
        )
    }

    override val layoutId = R.layout.activity_video_preview

    // Kept so onDestroy can release the listener; it stays null until initView runs, hence the
    // safe call there.
    private var orientation: OrientationUtils? = null

    override fun initView() {
        binding.delegate = viewDelegate
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // Null when the extra is absent; the value is passed unchanged to setUrl.
        val url = intent.getStringExtra("url")
        detail_player.backButton.visibility = View.GONE
        detail_player.fullscreenButton.visibility = View.GONE
        val orientationUtils = OrientationUtils(this, detail_player)
        // Starts disabled: PlaybackCallback.onPrepared turns it on, and OrientationLockListener
        // switches it with the lock state.
        orientationUtils.isEnable = false
        orientation = orientationUtils
        // The options are applied to detail_player by build(); both listeners receive the same
        // orientationUtils held in the field.
        GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(url)
            .setCacheWithPlay(false)
            .setVideoTitle("")
            .setVideoAllCallBack(PlaybackCallback(orientationUtils))
            .setLockClickListener(OrientationLockListener(orientationUtils))
            .build(detail_player)
        GSYVideoType.setShowType(-4)
    }

    override fun onBackPressed() {
        // Clearing the callback first means no further playback events reach PlaybackCallback
        // while the activity finishes.
        detail_player.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call because the field is only set in initView.
        orientation?.releaseListener()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        detail_player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        detail_player.onVideoResume()
    }

    // Enables orientation once playback is prepared and calls backToProtVideo when fullscreen is
    // left.
    class PlaybackCallback(private val orientationUtils: OrientationUtils) :
        GSYSampleCallBack() {
        override fun onPrepared(url: String?, vararg objects: Any?) {
            super.onPrepared(url, *objects)
            orientationUtils.isEnable = true
        }

        override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
            super.onQuitFullscreen(url, *objects)
            orientationUtils.backToProtVideo()
        }

    }

    // Locking (lock true) disables orientation handling, and unlocking enables it again.
    class OrientationLockListener(private val orientationUtils: OrientationUtils) : LockClickListener {
        override fun onClick(view: View?, lock: Boolean) {
            orientationUtils.isEnable = !lock
        }
    }
}
