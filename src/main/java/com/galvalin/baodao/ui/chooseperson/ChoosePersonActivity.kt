/*
 * Hosts the person-choosing screen. A lazily built delegate joins a view model, a navigator and a
 * loading view model. The view model gets the "ids" string list and the "config" Parcelable from
 * the launching intent, and initView binds the delegate to the layout and styles the status bar.
 * The other methods are ways to leave the screen: opening the VIP screen for a result, playing a
 * full-screen animation before closing, or showing a prompt that closes the screen when it is
 * dismissed.
 */
package com.galvalin.baodao.ui.chooseperson

import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityChoosePersonBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.mvvm.base.view.BaseActivity
import com.galvalin.mvvm.image.ImageLoader
import kotlinx.android.synthetic.main.activity_choose_person.*
import org.jetbrains.anko.startActivityForResult

class ChoosePersonActivity : BaseActivity<ActivityChoosePersonBinding>() {

    /**
     * Built on first access, so the intent extras are read at that moment rather than when the
     * activity is constructed.
     */
    override val viewDelegate: ChoosePersonViewDelegate by lazy {
        ChoosePersonViewDelegate(
            ChoosePersonViewModel(
                this,
                ChoosePersonRepository(ChoosePersonRepositoryImpl()),
               (intent.getStringArrayListExtra("ids")),
                intent.getParcelableExtra<Config>("config")
            ),
            ChoosePersonNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int = R.layout.activity_choose_person

    override fun initView() {
        binding.delegate = viewDelegate
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
        }.init()
    }

    /**
     * Request code 102 marks the VIP screen's result when it comes back to this activity.
     */
    fun goVip() =startActivityForResult<VipActivity>(102)

    /**
     * Shows the gif view and loads the animation into it. The screen closes after a delay if the
     * load succeeds, or at once if it fails.
     */
    fun cuijiaodh() {
        gif.visibility=View.VISIBLE
        ImageLoader.with(this).load(R.drawable.app_xuanze_cuijiao_bg).listener(object :
            RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: com.bumptech.glide.load.DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Waits 2020 ms before closing so the loaded animation has time to play.
                Handler().postDelayed(
                    {finish() },2020)
                // Returning false lets Glide still put the resource into the gif view.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {

                // A failed load closes the screen at once, with no animation.
                finish()
                return false
            }

        }).into(gif)
    }

    fun cuijiaodhDx(){
        // The screen closes only when the user dismisses this prompt, not when it is shown.
        PromptDialog.newInstance("您发送的催交提醒已通过短信形式发送给用户","确定").setOnDismissCallback {
            finish()
        }.show(supportFragmentManager,"tag")
    }

}
