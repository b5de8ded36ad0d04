/*
 * Hosts the launch screen by building the view delegate from its view model, repository, navigator
 * and loading model, then binding it to the layout. It also sets up the status bar and may play a
 * startup sound. The view model's timer later leads to startNextScreen, which opens the main or
 * welcome screen and finishes this one.
 */
package com.galvalin.baodao.ui.launch

import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityLaunchBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.welcom.WelcomActivity
import com.galvalin.mvvm.base.view.BaseActivity
import com.tencent.mmkv.MMKV
import com.orhanobut.logger.Logger
import org.jetbrains.anko.startActivity

class LaunchActivity : BaseActivity<ActivityLaunchBinding>() {
    override val layoutId: Int
        get() = R.layout.activity_launch
    override val viewDelegate: LaunchViewDelegate=LaunchViewDelegate(LaunchViewModel(this, LaunchRepository(RemoteLaunchDataSource())),
            LaunchNavigator(this), CommonLoadingViewModel(this))
    var mediaPlayer1:MediaPlayer?=null
    override fun initView() {
        Logger.d("initView()")
        binding.setViewDelegate(viewDelegate)
        var steepStatusBar=ImmersionBar.with(this)
        steepStatusBar.reset()
        steepStatusBar.init()

        // Plays the sound when the stored APPV value is 1, and also when nothing is stored, since
        // 1 is the default.
        if (MMKV.defaultMMKV().decodeInt("APPV",1)==1){
            mediaPlayer1 = MediaPlayer.create(this, R.raw.startup)
            mediaPlayer1?.start()
        }
    }
    override fun onDestroy() {
        // Releases the player only if it was created, so the sound stops with the activity.
        mediaPlayer1?.release()
        super.onDestroy()
    }
    companion object{
        fun startNextScreen(activity: FragmentActivity, loginState: Boolean):FragmentActivity{
            Logger.d(loginState.toString())
            if(loginState) activity.startActivity<MainActivity>() else activity.startActivity<WelcomActivity>()
            activity.finish()
            return activity
        }
    }


}
