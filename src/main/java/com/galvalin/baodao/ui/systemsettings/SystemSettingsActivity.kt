/*
 * Hosts the system settings screen: it supplies the layout, binds its view delegate and styles the
 * status bar. The delegate is built with the activity itself, wiring a view model over a
 * Retrofit-backed settings repository, an ActivityHolder and a loading view model.
 */
package com.galvalin.baodao.ui.systemsettings

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivitySystemSettingsBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity

class SystemSettingsActivity : BaseActivity<ActivitySystemSettingsBinding>() {

    fun notifyUI(actionId: Int, arg: Int) {
    }

    override val layoutId: Int
        get() = R.layout.activity_system_settings

    override fun initView() {
        binding.viewDelegate = viewDelegate
        // reset drops any earlier bar settings before the new ones are set, and none of them take
        // effect until init is called.
        ImmersionBar.with(this).apply {
            reset()
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            init()
        }

    }

    override val viewDelegate =

        SystemSettingsViewDelegate(
            SystemSettingsViewModel(
                this@SystemSettingsActivity,
                SettingsRepository(
                    RetrofitSettingsDataSource()
                )
            ),
            ActivityHolder(this@SystemSettingsActivity),
            CommonLoadingViewModel(this@SystemSettingsActivity)
        )

}
