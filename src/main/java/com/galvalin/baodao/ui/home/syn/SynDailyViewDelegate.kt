/*
 * Connects the sync view model to the shared loading UI. Every loadingState value is streamed into
 * applyState, with the subscription bound to the loading view model's lifecycle. View-model errors
 * are shown as dialogs through the navigator.
 */
package com.galvalin.baodao.ui.home.syn

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class SynDailyViewDelegate(val viewModel: SynDailyViewModel, val navigator: SynDailyNavigator,loadingViewModel: CommonLoadingViewModel)
    : BaseLoadingViewDelegate(loadingViewModel){
    init {
        viewModel.loadingState
            .toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.setErrorHandler { dialog, tag -> navigator.showDialog(dialog,tag) }
    }

    override fun retry() {

    }
}
