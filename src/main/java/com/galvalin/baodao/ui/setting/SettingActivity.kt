/*
 * Hosts the settings screen and routes numbered menu choices to other screens or to clearing the
 * cached session. It binds a SettingViewDelegate, built with a view model, a navigator pointing
 * back at this activity and a loading view model. Control flows from the delegate through
 * SettingNavigator into goActivity.
 */
package com.galvalin.baodao.ui.setting

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.databinding.ActivitySettingBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.aboutus.AboutUsActivity
import com.galvalin.baodao.ui.comment.CommentActivity
import com.galvalin.baodao.ui.privacyterms.PrivacytermsActivity
import com.galvalin.baodao.ui.systemsettings.SystemSettingsActivity
import com.galvalin.baodao.ui.textsizeset.TextSizeSetActivity
import com.galvalin.mvvm.base.view.BaseActivity
import org.jetbrains.anko.startActivity

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override val layoutId: Int = R.layout.activity_setting
    /**
     * Built during construction with this activity as lifecycle owner and navigator target, so the
     * view model registers its lifecycle observer before onCreate runs.
     */
    override val viewDelegate: SettingViewDelegate = SettingViewDelegate(
        SettingViewModel(this, SettingRepo(SettingDataSourceImpl())),
        SettingNavigator(this),
        CommonLoadingViewModel(this)
    )

    /**
     * 1:系统设置
     * 2:关于保到
     * 3:去评论
     * 4:服务条款
     * 5:退出登录
     * 6:设置字体大小
     * 7:切换账号
     */
    fun goActivity(position: Int) {
        // Positions follow the list above, and any other value returns without navigating.
        // Positions 5 and 7 both end the session.
        when (position) {
            1-> startActivity<SystemSettingsActivity>()
            2-> startActivity<AboutUsActivity>()
            3-> startActivity<CommentActivity>()
            4-> startActivity<PrivacytermsActivity>()
            5-> CacheManager.AppSession.clear()
            6-> startActivity<TextSizeSetActivity>()
            7-> CacheManager.AppSession.clear()
            else->return
        }

    }

    override fun initView() {
        //状态栏
        binding.viewDelegate = viewDelegate
        // Reset drops any earlier bar configuration before fitsSystemWindows and dark status-bar
        // text are set, and init comes last so it applies them.
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.reset()
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        mImmersionBar.init()

    }

}
