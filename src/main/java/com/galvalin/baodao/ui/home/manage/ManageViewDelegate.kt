/*
 * Connects the manage view model to the loading UI and the navigator, and is the object the layout
 * binds to. Loading states and clicks arrive as LiveData turned into streams, and each stream is
 * bound to a lifecycle so its subscription ends with that owner.
 */
package com.galvalin.baodao.ui.home.manage

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class ManageViewDelegate(
    val viewModel: ManageViewModel,
    private val navigator: ManageNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel){

    /**
     * Loading-state changes drive applyState. Titles posted by the adapter's click handler reach
     * the navigator, which calls back into the fragment.
     */
    init {
        viewModel.loadingState.toStream()
            .doOnNext(Consumer {
                applyState(it)
            })
            .bindLifecycle(loadingViewModel)
            .subscribe()

        // The view model runs this when a response carries status 105: the stored session is
        // cleared.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }

        viewModel.buttonClick.toStream()
            .doOnNext(Consumer {
                navigator.navigate(it)
            })
            .bindLifecycle(viewModel)
            .subscribe()
    }

    override fun retry() {

    }

    /**
     * Reached from ManageFragment.reload.
     */
    fun loadMenu(){
        viewModel.loadMenu()
    }

}
