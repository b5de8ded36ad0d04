/*
 * Connects Main2ViewModel to the screen: it mirrors loading states into the loading view and
 * supplies the callbacks the view model invokes, forwarding them to the navigator or the session
 * cache.
 */
package com.galvalin.baodao.ui.main2

import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class Main2ViewDelegate(
    val viewModel: Main2ViewModel, val navigator: Main2Navigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    fun close(){
        navigator.finishActivity()
    }

    fun refresh(){
        viewModel.refreshLog()
    }
    /**
     * These callbacks must be assigned before the view model's onCreate runs, because onCreate
     * calls addFragments on every path.
     */
    init {
        (viewModel.loadingState.toStream().doOnNext(Consumer {
            applyState(it)
        })).bindLifecycle(loadingViewModel).subscribe()

        viewModel.showDialog={dialog,tag->
            navigator.showDialog(dialog,tag)
        }

        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }

        viewModel.addFragments={
            navigator.addFragments(it)
        }
    }

    override fun retry() {

    }


}
