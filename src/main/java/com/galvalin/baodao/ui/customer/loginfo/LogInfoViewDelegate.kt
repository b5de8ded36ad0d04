package com.galvalin.baodao.ui.customer.loginfo

import com.galvalin.baodao.api.AppSession
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.rx.binding.ObservableBinder
import com.galvalin.mvvm.rx.lifecycle.LifecycleSubscriber
import io.reactivex.functions.Consumer

class LogInfoViewDelegate(
    val viewModel: LogInfoViewModel,
    val navigator: LogInfoNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    /**
     * Loading-layout states go to applyState for as long as loadingViewModel's lifecycle lasts.
     * The view model's dismiss and dialog callbacks are set here.
     */
    init {
        LifecycleSubscriber.bindLifecycle(
            ObservableBinder.observe(viewModel.loadingLayout)
                .a(Consumer {
                    applyState(it)
                }),loadingViewModel).a()
        viewModel.dismissLoadingListener = { AppSession.dismissLoading() }
        viewModel.showDialogListener = { fragment, tag -> navigator.showDialog(fragment, tag) }
    }

    /**
     * Retrying does nothing here.
     */
    override fun retry() {}

    fun close(){
        navigator.finish()
    }
}
