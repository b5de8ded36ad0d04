package com.galvalin.baodao.ui.vip

import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.AppSession
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.rx.bind

/**
 * Connects VipViewModel streams and actions to VipActivity through the navigator. All wiring
 * happens once, in init.
 */
class VipViewDelegate(val viewModel: VipViewModel, val navigator: VipNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // The loading state follows the loadingViewModel lifecycle. The other streams follow
        // viewModel.
        viewModel.loadingLayout
                .bind()
                .a(Consumer {
                    applyState(it)
                })
                .apply {
                    bindLifecycle(loadingViewModel).subscribe()
                }
        // Assigning these overwrites any earlier handler, so only the latest delegate's handler
        // runs.
        viewModel.clearCacheAction = {
            AppSession.clear()
        }
        //客服热线点击事件
        viewModel.callAction = {
            navigator.activity.callKf(it)
        }
        //查看信息事件
        viewModel.privilegeClick
                .bind()
                .a(Consumer {
                    navigator.activity.showInfo(it)
                })
                .apply {
                    bindLifecycle(viewModel).subscribe()
                }

        viewModel.payClick
                .bind()
                .a(Consumer {
                    navigator.activity.showPayDialog(it)
                })
                .apply {
                    bindLifecycle(viewModel).subscribe()
                }
        viewModel.alipay
                .bind()
                .a(Consumer {
                    navigator.activity.payByAli(it)
                })
                .apply {
                    bindLifecycle(viewModel).subscribe()
                }
        viewModel.wxpay
                .bind()
                .a(Consumer {
                    navigator.activity.payByWx(it)
                })
                .apply {
                    bindLifecycle(viewModel).subscribe()
                }
    }


    override fun retry() {

    }

    fun finishActivity() {
        // Closes the activity that hosts this screen.
        navigator.activity.finish()
    }
}
