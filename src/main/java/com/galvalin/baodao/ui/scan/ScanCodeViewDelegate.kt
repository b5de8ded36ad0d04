package com.galvalin.baodao.ui.scan

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.ObservableBinder
import com.galvalin.mvvm.ext.rx.LifecycleSubscriber
import io.reactivex.functions.Consumer

/**
 * Drives the loading UI from viewModel.loadingLayout, tied to the loading view model's lifecycle.
 */
class ScanCodeViewDelegate(val viewModel: ScanCodeViewModel, val navigator: ScanNavigator,
                           loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        LifecycleSubscriber.start(ObservableBinder.bind(viewModel.loadingLayout)
                .a(Consumer<LoadingState> { onLoadingState(it) }), loadingViewModel).a()

        // Dismissing clears the cached app session.
        viewModel.setOnDismiss { CacheManager.AppSession.clear() }

        viewModel.setDialogHandler { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
    }


    fun closeScreen() {
        navigator.activity.finish()
    }

    override fun retry() {

    }

}
