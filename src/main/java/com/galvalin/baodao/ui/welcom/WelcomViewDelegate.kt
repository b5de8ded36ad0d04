/*
 * Connects the welcome view model to the loading UI and to navigation: each LoadingState posted to
 * loadingState is passed to applyState, and the navigate calls go straight to WelcomNavigator.
 */
package com.galvalin.baodao.ui.welcom

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class WelcomViewDelegate(
    val viewModel: WelcomViewModel,
    private val navigator: WelcomNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        viewModel.loadingState.toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        // The app session is cleared when the session expires.
        viewModel.reLogin = { CacheManager.AppSession.clear() }
    }

    /**
     * Starts LoginActivity and returns the activity the navigator holds.
     */
    fun navigateToLogin() = navigator.toLogin()
    fun navigateToRegist() = navigator.toRegist()

    override fun retry() {

    }
}
