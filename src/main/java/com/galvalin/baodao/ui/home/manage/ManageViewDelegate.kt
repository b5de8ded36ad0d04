package com.galvalin.baodao.ui.home.manage

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.ObservableBinder
import com.galvalin.mvvm.ext.rx.bindTo
import io.reactivex.functions.Consumer

class ManageViewDelegate(
    val viewModel: ManageViewModel,
    private val navigator: ManageNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel){

    /**
     * Loading-state changes drive showState. Titles posted by the adapter's click handler reach
     * the navigator, which calls back into the fragment.
     */
    init {
        ObservableBinder.bind(viewModel.loadingState)
            .doOnNext(Consumer {
                showState(it)
            })
            .bindTo(loadingViewModel)
            .subscribe()

        viewModel.addCallback {
            CacheManager.AppSession.clear()
        }

        ObservableBinder.bind(viewModel.buttonClick)
            .doOnNext(Consumer {
                navigator.navigate(it)
            })
            .bindTo(viewModel)
            .subscribe()
    }

    override fun retry() {

    }

    fun loadMenu(){
        viewModel.loadMenu()
    }

}
