/*
 * Wires MineViewModel to the fragment as soon as the delegate is constructed. Loading states go to
 * applyState, Alipay and WeChat payloads go to the fragment's pay methods, and click titles go to
 * the navigator. Callbacks for re-login, dialogs and image picking are installed on the view
 * model.
 */
package com.galvalin.baodao.ui.home.mine

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class MineViewDelegate(viewModel: MineViewModel, private val navigator: MineNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    val viewModel: MineViewModel = viewModel

    override fun retry() {

    }

    init {
        // The loading stream is tied to the loading view model's lifecycle, and the other streams
        // to the view model's own.
        viewModel.loadingLiveData
                .toStream()
                .doOnNext {
                    applyState(it)
                }
                .bindLifecycle(loadingViewModel)
                .subscribe()
        // Re-login here only clears the cached app session.
        viewModel.reLogin = { CacheManager.AppSession.clear() }
        //支付宝支付
        viewModel.payQrLiveData
                .toStream()
                .doOnNext {
                    navigator.mineFragment.pay2(it)
                }
                .bindLifecycle(viewModel)
                .subscribe()
        //微信支付
        viewModel.wxPayLiveData
                .toStream()
                .doOnNext {
                    navigator.mineFragment.startWxPay(it)
                }
                .bindLifecycle(viewModel)
                .subscribe()

        //按钮点击
        viewModel.clickLiveData
                .toStream()
                .doOnNext {
                    navigator.openPage(it)
                }
                .bindLifecycle(viewModel)
                .subscribe()

        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        viewModel.checkPic = { sel, config ->
            navigator.pickImage(sel,config)
        }
    }

    /**
     * Called by MineFragment with the picked image path; the view model does the upload.
     */
    fun uploadAvatar(path: String) {
        viewModel.uploadHeadImage(path)
    }


}
