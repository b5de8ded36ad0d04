/*
 * Connects the view model to the screen. It mirrors loading states into the loading layout,
 * supplies the dialog and session-clearing callbacks the view model calls, and turns a posted
 * UserRsp into navigation away from the screen. The public methods are the entry points the bound
 * layout calls.
 */
package com.galvalin.baodao.ui.findpwd

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class FindPwdViewDelegate(
    val viewModel: FindPwdViewModel,
    val navigator: FindPwdNavigator,
    loadingViewModel: CommonLoadingViewModel
) :
    BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingLayout
            .toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()


        // Session is no longer valid on the server side
        viewModel.reLogin = { CacheManager.AppSession.clear() }

        // This must be assigned before either request method runs, because showDialog is lateinit
        // in the view model.
        viewModel.showDialog = { dialog, tag ->
            navigator.activity.showPop(dialog, tag)
        }
        viewModel.userRsp
            .toStream()
            .doOnNext {
                navigator.toNext()
            }
            .bindLifecycle(viewModel)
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
