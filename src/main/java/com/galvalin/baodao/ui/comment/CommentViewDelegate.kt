package com.galvalin.baodao.ui.comment

import c.a.c0.f_2
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.LifecycleSubscriber
import com.galvalin.mvvm.ext.rx.ObservableBinder

class CommentViewDelegate(
    val viewModel: CommentViewModel,
    val navigator: CommentImageHelper,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // The loading-state subscription is tied to loadingViewModel's lifecycle.
        ObservableBinder.bind(viewModel.loadingState).a(f_2 { showLoadingState(it) }).let { LifecycleSubscriber.bindLifecycle(it, loadingViewModel) }.a()
        // The view model stops the session-wide player through this callback.
        viewModel.setStopPlayerCallback { CacheManager.AppSession.stopPlayer() }
        viewModel.lookImgCallback = { paths, position ->
            navigator.showImages(paths, position)
        }
    }

    fun clear() {
        viewModel.clear()
    }

    /**
     * Intentionally empty: retry does nothing here.
     */
    override fun retry() {

    }

    fun finishPage() {
        navigator.activity.finish()
    }

}
