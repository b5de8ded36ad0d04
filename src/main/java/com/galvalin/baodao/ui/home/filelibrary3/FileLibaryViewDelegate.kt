/*
 * Connects FileLibaryViewModel to the screen. Loading states flow from the view model into the
 * base delegate's applyState, and the view model's callbacks are routed to the navigator for tab
 * switches, dialogs and page lists. reLogin clears the session.
 */
package com.galvalin.baodao.ui.home.filelibrary3

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class FileLibaryViewDelegate(
    val viewModel: FileLibaryViewModel,
    private val navigator: FileLibaryNavigator,
    loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // 订阅加载状态，并随生命周期解除
        viewModel.loadingLiveData
            .toStream()
            .doOnNext(Consumer<LoadingState> { applyState(it) })
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.reLogin = ResetDataAction
        // Tab changes reach FileLibaryFragment.selectTab through the navigator's flFragment.
        viewModel.change = {
            navigator.flFragment.selectTab(it)
        }
        viewModel.setDialogListener { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.setPages = {
            navigator.setPages(it)
        }
    }

    override fun retry() {

    }

    fun exit() {
        navigator.refresh()
    }


}
