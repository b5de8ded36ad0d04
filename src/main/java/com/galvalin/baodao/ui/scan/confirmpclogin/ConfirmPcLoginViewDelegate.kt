/*
 * Connects the confirm-login view model to the screen. It forwards the model's loading states to
 * the shared loading view and fills the model's callbacks for re-login, dialogs and closing. login
 * passes the request to the view model, and both close paths end the activity through the
 * navigator.
 */
package com.galvalin.baodao.ui.scan.confirmpclogin

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class ConfirmPcLoginViewDelegate(private val viewModel: ConfirmPcLoginViewModel, val navigator: LoginNavigator, loadingViewModel: CommonLoadingViewModel): BaseLoadingViewDelegate(loadingViewModel) {
    init {
        // Applies each loading state the view model posts to the loading view, for as long as the
        // loading view model's lifecycle allows.
        viewModel.loadingLayout.toStream().doOnNext { loadingState -> applyState(loadingState) }.bindLifecycle(loadingViewModel).subscribe()
        // A reply with status 105 lands here and clears the cached app session.
        viewModel.reLogin = { CacheManager.AppSession.clear() }

        // These assignments must happen before login runs, because showDialog and close are
        // lateinit in the view model.
        viewModel.showDialog = {dialog, tag -> navigator.showDialog(dialog, tag)}

        viewModel.close = {closePage()}

    }

    fun onCloseRequested() {
        closePage()
    }

    fun closePage() {
        navigator.finishActivity()
    }

    override fun retry() {
        // this page has nothing to reload
    }

    fun login(){
       viewModel.login()
    }
}
