/*
 * Shows the received-customer screen. On first use it builds the view delegate from a repository,
 * the TransferOrder passed under the "od" extra, a navigator and a loading model, then binds that
 * delegate to the layout and styles the status bar.
 */
package com.galvalin.baodao.ui.customer.receivecus

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityReceiveCusBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.login.instans.TransferOrder
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.mvvm.base.view.BaseActivity
import org.jetbrains.anko.startActivity

class ReceiveCusActivity : BaseActivity<ActivityReceiveCusBinding>() {

    override val layoutId: Int = R.layout.activity_receive_cus

    /**
     * Lazy, so the intent is read only when initView first touches the delegate; if the "od" extra
     * is missing or has another type, the cast throws.
     */
    override val viewDelegate: ReceiveCusViewDelegate by lazy {
        val repository = ReceiveCusRepository(ReceiveCusRemoteSource())
        val intent = getIntent()
        var order=intent.getParcelableExtra("od") as TransferOrder
        val viewModel = ReceiveCusViewModel(this, repository,order)
        val navigator = ReceiveCusNavigator(this)
        ReceiveCusViewDelegate(viewModel, navigator, CommonLoadingViewModel(this))
    }

    /**
     * Reached through the delegate's goVipOrClose callback.
     */
    fun govip(){
        startActivity<VipActivity>()
    }

    override fun initView() {
        binding.setViewDelegate(viewDelegate)

        // reset drops earlier bar settings before init applies window fitting and dark status
        // text.
        with( ImmersionBar.with(this)) {
            reset()
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            init()
        }
    }
}
