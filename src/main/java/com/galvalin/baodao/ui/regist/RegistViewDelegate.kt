/*
 * Connects the view model to the screen. Loading states feed the shared loading UI, and a posted
 * user triggers navigation. The delegate also supplies the navigator's dialog display and a
 * session clear as the view model's callbacks.
 */
package com.galvalin.baodao.ui.regist

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class RegistViewDelegate(
    viewModel: RegistViewModel,
    val navigator: RegistNavigator,
    loadingViewModel: CommonLoadingViewModel
) :
    BaseLoadingViewDelegate(loadingViewModel) {

    val viewModel: RegistViewModel

    init {
        this.viewModel = viewModel

        viewModel.loadingState.toStream().doOnNext { applyState(it) }.bindLifecycle(loadingViewModel).subscribe()
        viewModel.reLogin = { CacheManager.AppSession.clear() }
        viewModel.userRsp.toStream().doOnNext {
            navigator.navigateToNext()
        }.bindLifecycle(viewModel).subscribe()
        // showDialog is lateinit in the view model, so this assignment must run before regist or
        // sendVerifyCode is called.
        viewModel.showDialog = navigator::showDialog
    }

    override fun retry() {

    }

    fun close() {
        navigator.finish()
    }

    fun requestVerifyCode() {
        viewModel.sendVerifyCode()
    }

    fun submitRegist() {
        viewModel.regist()
    }
}
