/*
 * Wires the launch view model's LiveData to the screen, with both streams bound to a lifecycle.
 * Each timer result triggers navigation, and each loading state is applied to the layout. It also
 * sets the view model's reLogin hook to ClearCache.
 */
package com.galvalin.baodao.ui.launch

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

class LaunchViewDelegate(private val viewModel:LaunchViewModel,
                         private val navigator:LaunchNavigator,loadingViewModel: CommonLoadingViewModel):BaseLoadingViewDelegate(loadingViewModel) {
    override fun retry() {

    }

    fun getViewModel():LaunchViewModel=viewModel
    init {
        Logger.d("init1()")
        viewModel.timeEnding.toStream()
                .doOnNext(Consumer {
                    navigator.navigate(it)
                }).apply { bindLifecycle(viewModel).subscribe() }

        viewModel.loadingLayout.toStream()
                .doOnNext(Consumer {
                    applyState(it)
                }).apply { bindLifecycle(loadingViewModel).subscribe() }

        // This is set here, after the view model has been built, so that a status-105 response
        // clears the session.
        viewModel.reLogin = ClearCache
    }
}
