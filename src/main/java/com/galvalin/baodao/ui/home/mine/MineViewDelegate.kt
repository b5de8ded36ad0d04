package com.galvalin.baodao.ui.home.mine

import com.galvalin.baodao.api.AppSession
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.rx.toRxStream

class MineViewDelegate(viewModel: MineViewModel, private val navigator: MineNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    val viewModel: MineViewModel = viewModel

    override fun retry() {

    }

    init {
        // The loading stream lives with loadingViewModel; the streams below end with viewModel's
        // lifecycle.
        viewModel.loadingLayout
                .toRxStream()
                .doOnNext {
                    applyState(it)
                }
                .bindLifecycle(loadingViewModel)
                .subscribe()
        viewModel.setRefreshAction { AppSession.refresh() }
        //支付宝支付
        viewModel.alipay
                .toRxStream()
                .doOnNext {
                    // pay2 starts the Alipay flow on a background thread and reports the status
                    // back to viewModel.
                    navigator.mineFragment.pay2(it)
                }
                .bindLifecycle(viewModel)
                .subscribe()
        //微信支付
        viewModel.wxpay
                .toRxStream()
                .doOnNext {
                    navigator.mineFragment.startWxPay(it)
                }
                .bindLifecycle(viewModel)
                .subscribe()

        //按钮点击
        viewModel.buttonsClick
                .toRxStream()
                .doOnNext {
                    navigator.openPage(it)
                }
                .bindLifecycle(viewModel)
                .subscribe()

        viewModel.setShowDialogAction { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        // Picked images return through MineFragment.onActivityResult, which calls uploadAvatar.
        viewModel.setCheckPicAction { sel, config ->
            navigator.pickImage(sel,config)
        }
    }

    fun uploadAvatar(path: String) {
        viewModel.uploadHeadImage(path)
    }


}
