/*
 * Builds a screen from a view delegate that joins a view model, its repository over a remote data
 * source, a navigator and a loading view model, and opens the detail screen for one Daily entry
 * when the navigator asks.
 */
package com.galvalin.baodao.ui.customer.hisdaily

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityHisCusDailyBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.customer.customerdetails.instans.Daily
import com.galvalin.baodao.ui.customer.loginfo.LogInfoActivity
import com.galvalin.mvvm.base.view.BaseActivity
import org.jetbrains.anko.startActivity

class HisCusDailyActivity : BaseActivity<ActivityHisCusDailyBinding>() {
    override val layoutId: Int = R.layout.activity_his_cus_daily

    /**
     * Built on first access, so the "list" and "id" intent extras are read only then.
     */
    override val viewDelegate: HisCusDailyViewDelegate by lazy {
        HisCusDailyViewDelegate(
            viewModel = HisCusDailyViewModel(
                this, HisCusDailyRepository(
                    HisCusDailyRemoteDataSource()
                ),
                intent.getParcelableArrayListExtra("list"), intent.getStringExtra("id")
            ),
            navigator = HisCusDailyNavigator(this),
            loadingViewModel = CommonLoadingViewModel(this)
        )
    }

    override fun initView() {
        binding.delegate = viewDelegate
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, .2f)
            .init()
    }

    /**
     * Hands the entry to LogInfoActivity under the "bean" key, which that screen reads back.
     */
    fun goInfo(bean: Daily) {
        startActivity<LogInfoActivity>("bean" to bean)
    }
}
