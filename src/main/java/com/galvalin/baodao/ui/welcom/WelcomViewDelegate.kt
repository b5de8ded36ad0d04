package com.galvalin.baodao.ui.welcom

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.rx.lifecycle.bind
import com.galvalin.mvvm.rx.livedata.ObservableBinder

class WelcomViewDelegate(
    val viewModel: WelcomViewModel,
    private val navigator: WelcomNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        // Forwards every loadingState value from the view model to the shared loading view model.
        ObservableBinder.bind(viewModel.loadingState)
            .a {
                applyState(it)
            }
            .bind(loadingViewModel)
            .a()

        // The app session cache is cleared when the view model runs its release actions.
        viewModel.addReleaseAction { CacheManager.AppSession.clear() }
    }

    fun navigateToLogin() = navigator.toLogin()
    fun navigateToRegist() = navigator.toRegist()

    override fun retry() {

    }
}
