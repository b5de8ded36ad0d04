/*
 * Connects the text size screen's view model to its view. Loading states are applied as they
 * arrive, and dialog requests from the view model are shown through the navigator, so the view
 * model never holds the activity.
 */
package com.galvalin.baodao.ui.textsizeset

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class TextSizeSetViewDelegate(
        private val viewModel: TextSizeSetViewModel,
        val navigator: Navigator,
        loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // Each LiveData value is applied through applyState, and the subscription is tied to
        // loadingViewModel's lifecycle.
        viewModel.loadingState
                .toStream()
                .doOnNext(Consumer { applyState(it) })
                .bindLifecycle(loadingViewModel)
                .subscribe()

        viewModel.setDialogListener { dialog, tag -> navigator.showDialog(dialog, tag) }
    }

    override fun retry() {
    }

    fun closeScreen() {
        navigator.closeActivity()
    }
}
