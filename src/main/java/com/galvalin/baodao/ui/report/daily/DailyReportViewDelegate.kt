/*
 * Connects the view model to the loading UI and the navigator. On construction it pipes every
 * loading state into applyState for as long as the loading view model lives. It also fills in the
 * view model's reLogin and toPersonCallback hooks, which must exist before any request fails or
 * any row is tapped. Layout actions map one-to-one onto view model or navigator calls.
 */
package com.galvalin.baodao.ui.report.daily

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class DailyReportViewDelegate constructor(
    val viewModel: DailyReportViewModel,
    val navigator: DailyReportNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingState.toStream()
            .doOnNext { applyState(it) }
            .bindLifecycle(loadingViewModel)
            .subscribe()
        viewModel.reLogin = { CacheManager.AppSession.clear() }
        viewModel.toPersonCallback = { navigator.openPerson(it) }
    }

    fun refresh() = viewModel.refresh()
    fun toggleSort() = viewModel.toggleSort()
    fun close() = navigator.finish()

    /**
     * Reloads with the keyword currently in searchLiveData. Unlike refresh, it neither clears the
     * keyword nor waits.
     */
    fun search() {
        viewModel.loadPage()
    }

    override fun retry() {
    }

}
