/*
 * Connects the report screen's UI events to its view model and navigator. Construction subscribes
 * to the view model's loading state and installs the view model's callbacks, and the public
 * methods forward back presses, picker requests, tab changes and detail requests.
 */
package com.galvalin.baodao.ui.report.reporthome

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class ReportViewDelegate(
        val viewModel: ReportViewModel,
        val navigator: ReportNavigator,
        loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        // Each loading-state change is passed to applyState, and bindLifecycle ties the
        // subscription to loadingViewModel.
        viewModel.loadingState
                .toStream()
                .doOnNext {
                    applyState(it)
                }
                .bindLifecycle(loadingViewModel)
                .subscribe()
        // reLogin clears the cached session, while refresh and dialog requests from the view model
        // are routed through the navigator.
        viewModel.reLogin = { CacheManager.AppSession.clear() }
        viewModel.refresh = { type, showType -> navigator.refreshActivity(type, showType) }
        viewModel.showDialog = { dialog, tag -> navigator.showDialog(dialog, tag) }
    }

    /**
     * Retrying does nothing on this screen.
     */
    override fun retry() {
    }

    fun goBack() {
        navigator.finishActivity()
    }

    fun loadData() {
        viewModel.showReportTypePicker()
    }

    fun reload() {
        viewModel.showYearPicker()
    }

    fun selectTab(show: Int) {
        viewModel.changeShowType(show)
    }

    fun openReport(details: Int) {
        // The !! throws if showType has no value yet, so a tab must be selected before details can
        // be opened.
        navigator.openReportDetails(details, viewModel.showType.value!!, viewModel.reportType, viewModel.report, viewModel.year)
    }
}
