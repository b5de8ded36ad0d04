/*
 * Connects the view model to the screen: loading states drive the loading view, and the view
 * model's callback properties send dialogs, session clearing and entry detail through the
 * navigator.
 */
package com.galvalin.baodao.ui.customer.hisdaily

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class HisCusDailyViewDelegate(
    val viewModel: HisCusDailyViewModel,
    val navigator: HisCusDailyNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    /**
     * The loading subscription ends with the loading view model's lifecycle through bindLifecycle.
     */
    init {
        viewModel.loadingState.toStream()
                .doOnNext(Consumer { applyState(it) })
                .bindLifecycle(loadingViewModel)
                .subscribe()
        viewModel.showDialog = { fragment, tag -> navigator.showDialog(fragment, tag) }
        viewModel.reLogin = { CacheManager.AppSession.clear() }
        viewModel.lookInfo = { navigator.openInfo(it) }
    }

    /**
     * No body, so retry does nothing here.
     */
    override fun retry() {
    }

    fun refresh() {
        viewModel.showPersonDialog()
    }

    fun goBack() {
        navigator.closeScreen()
    }
}
