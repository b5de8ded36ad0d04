package com.galvalin.baodao.ui.aboutus

import android.text.SpannableStringBuilder
import c.a.c0.f_2
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.ObservableBinder
import com.galvalin.mvvm.ext.rx.bindLifecycle

/**
 * Connects view-model LiveData to the activity. Each subscription is tied to the lifecycle of
 * loadingViewModel.
 */
class AboutUsViewDelegate(val viewModel: AboutUsViewModel, val navigator: AboutUsNavigator,loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        ObservableBinder.bind(viewModel.loadingState)
            .a(f_2<LoadingState> { state ->
                showLoadingState(state)
            })
            .bindLifecycle(loadingViewModel)
            .a()
        // Resetting this screen clears the whole app session cache.
        viewModel.setResetAction { CacheManager.AppSession.reset() }

        ObservableBinder.bind(viewModel.phoneText).
            a(f_2<SpannableStringBuilder> { text ->
                navigator.activity.setPhone(text)
            }).bindLifecycle(loadingViewModel)
            .a()
    }

    fun callCustomerService(){
        // Uses the same cached user's kfPhone that the hotline text shows.
        navigator.activity.callKf(viewModel.user.kfPhone)
    }

    fun closePage(){
        navigator.activity.finish()
    }

    /**
     * Left empty because this screen loads nothing remotely.
     */
    override fun retry() {

    }
}
