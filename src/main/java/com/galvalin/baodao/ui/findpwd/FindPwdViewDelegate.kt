package com.galvalin.baodao.ui.findpwd

import com.galvalin.baodao.api.AppSession
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toFlowable
import com.galvalin.mvvm.ext.rx.bindToLifecycle

class FindPwdViewDelegate(
    val viewModel: FindPwdViewModel,
    val navigator: FindPwdNavigator,
    loadingViewModel: CommonLoadingViewModel
) :
    BaseLoadingViewDelegate(loadingViewModel) {

    /**
     * Each subscription is bound to a model's lifecycle, so it ends with the screen.
     */
    init {
        viewModel.loadingLayout
            .toFlowable()
            .doOnNext {
                applyState(it)
            }
            .bindToLifecycle(loadingViewModel)
            .subscribe()


        // Session is no longer valid on the server side
        viewModel.onTokenExpired = { AppSession.logout() }

        // Must be assigned before any request runs, because showDialog is lateinit and reading it
        // unset throws.
        viewModel.showDialog = { dialog, tag ->
            navigator.activity.showPop(dialog, tag)
        }
        // userRsp is only posted after a successful reset, so any value leads to the main screen.
        viewModel.userRsp
            .toFlowable()
            .doOnNext {
                navigator.toNext()
            }
            .bindToLifecycle(viewModel)
            .subscribe()


    }

    fun requestCheckCode() {
        viewModel.requestCheckCode()
    }

    fun resetPassword() {
        viewModel.resetPassword()
    }


    fun finishPage() {
        navigator.close()
    }


    override fun retry() {

    }


}
