package com.galvalin.baodao.ui.launch

import b.g.a.f_2
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.rx.LifecycleSubscriber
import com.galvalin.mvvm.ext.livedata.ObservableBinder
import io.reactivex.functions.Consumer

class LaunchViewDelegate(private val viewModel:LaunchViewModel,
                         private val navigator:LaunchNavigator,loadingViewModel: CommonLoadingViewModel):BaseLoadingViewDelegate(loadingViewModel) {
    /**
     * Deliberately empty: retry does nothing on this screen.
     */
    override fun retry() {

    }

    fun getViewModel():LaunchViewModel=viewModel
    init {
        f_2.c("init1()")
        // The timer result drives navigation: true opens MainActivity, false opens WelcomActivity.
        ObservableBinder.fromLiveData(viewModel.timeEnding)
                .a(Consumer {
                    navigator.navigate(it)
                }).apply { LifecycleSubscriber.bindLifecycle(this,viewModel).a() }

        // Loading states from the view model are mirrored onto the shared loading layout.
        ObservableBinder.fromLiveData(viewModel.loadingLayout)
                .a(Consumer {
                    applyState(it)
                }).apply { LifecycleSubscriber.bindLifecycle(this,loadingViewModel).a() }

        viewModel.setClearCacheAction(ClearCache)
    }
}
