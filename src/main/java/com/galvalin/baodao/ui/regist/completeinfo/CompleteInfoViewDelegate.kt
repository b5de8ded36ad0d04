/*
 * Connects the view model to the screen. At construction it forwards loading states from the view
 * model to applyState for as long as the loading view model's lifecycle lasts. It also fills in
 * the view model's callbacks for re-login, success and dialogs. showDialog and ok are lateinit in
 * the view model, so submit works only after this init has run.
 */
package com.galvalin.baodao.ui.regist.completeinfo

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class CompleteInfoViewDelegate(
    private val viewModel: CompleteInfoViewModel,
    private val navigator: CompleteInfoNavigator,
    loadingViewModel: CommonLoadingViewModel
) :
    BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingLayout.toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        // Only status 105 calls this: the session has ended.
        viewModel.reLogin = { CacheManager.AppSession.clear() }

        viewModel.ok = {
            navigator.activity.okl()
        }

        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
    }

    fun getViewModel() = viewModel

    fun getNavigator() = navigator

    fun submit() {
        viewModel.submit()
    }

    override fun retry() {

    }
}
