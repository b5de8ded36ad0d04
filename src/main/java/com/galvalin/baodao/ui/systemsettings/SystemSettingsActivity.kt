package com.galvalin.baodao.ui.systemsettings

import com.gyf.barlibrary.e_2
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivitySystemSettingsBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity

class SystemSettingsActivity : BaseActivity<ActivitySystemSettingsBinding>() {

    fun notifyUI(actionId: Int, arg: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_settings
    }

    override fun initView() {
        binding.viewDelegate = viewDelegate
        e_2.a(this).apply {
            c()
            c(true)
            a(true, 0.2f)
            b()
        }

    }

    /**
     * Returns the same instance that initView binds to the layout.
     */
    override fun getViewDelegate(): SystemSettingsViewDelegate {
        return viewDelegate
    }

    /**
     * Built once with the activity; the view model, holder and loading model all receive this same
     * activity instance.
     */
    private val viewDelegate =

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
