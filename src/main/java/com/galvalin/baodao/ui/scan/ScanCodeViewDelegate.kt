/*
 * Connects ScanCodeViewModel to the screen. Loading states are passed to the base delegate's
 * applyState for as long as the loading view model's lifecycle allows. The view model's reLogin
 * hook is set here, and it is given a handler that shows dialogs through ScanNavigator.
 */
package com.galvalin.baodao.ui.scan

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class ScanCodeViewDelegate(val viewModel: ScanCodeViewModel, val navigator: ScanNavigator,
                           loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingLayout.toStream()
                .doOnNext(Consumer<LoadingState> { applyState(it) }).bindLifecycle(loadingViewModel).subscribe()

        // An expired session clears the cached app session.
        viewModel.reLogin = { CacheManager.AppSession.clear() }

        viewModel.setDialogHandler { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
    }


    /**
     * Finishes the activity that the navigator holds.
     */
    fun closeScreen() {
        navigator.activity.finish()
    }

    /**
     * Retrying from a loading state does nothing on this screen.
     */
    override fun retry() {

    }

}
