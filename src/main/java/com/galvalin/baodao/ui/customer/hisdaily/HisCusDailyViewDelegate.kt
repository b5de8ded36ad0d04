package com.galvalin.baodao.ui.customer.hisdaily

import com.galvalin.baodao.api.AppSession
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.rx.binding.ObservableBinder
import com.galvalin.mvvm.rx.lifecycle.LifecycleSubscriber
import io.reactivex.functions.Consumer

class HisCusDailyViewDelegate(
    val viewModel: HisCusDailyViewModel,
    val navigator: HisCusDailyNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    /**
     * Loading-layout states go to applyState, bound to loadingViewModel's lifecycle. The view
     * model's callbacks stay unset until this delegate wires them.
     */
    init {
        LifecycleSubscriber.bindLifecycle(
            ObservableBinder.observe(viewModel.loadingLayout)
                .a(Consumer { applyState(it) })
                , loadingViewModel
        ).a()
        viewModel.showDialog = { fragment, tag -> navigator.showDialog(fragment, tag) }
        viewModel.dismissLoadingListener = { AppSession.dismissLoading() }
        viewModel.dailyClickListener = { navigator.openInfo(it) }
    }

    /**
     * Retrying does nothing on this screen.
     */
    override fun retry() {
    }

    /**
     * Refresh opens the person dialog; it does not reload the list directly.
     */
    fun refresh() {
        viewModel.showPersonDialog()
    }

    fun goBack() {
        navigator.closeScreen()
    }
}
