package com.galvalin.baodao.ui.main2

import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.subscribeUntilDestroy
import com.galvalin.mvvm.ext.livedata.ObservableBinder

class Main2ViewDelegate(
    private val viewModel: Main2ViewModel, val navigator: Main2Navigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    fun close(){
        navigator.finishActivity()
    }

    fun getViewModel() = viewModel

    fun refresh(){
        viewModel.refreshLog()
    }
    /**
     * These callbacks must be assigned before Main2ViewModel.onCreate runs, because it calls the
     * lateinit addFragments and, through the log fragment, showDialog.
     */
    init {
        (ObservableBinder.from(viewModel.loadingLayout).doOnNext(Consumer {
            toState(it)
        })).subscribeUntilDestroy(loadingViewModel).subscribe()

        viewModel.showDialog={dialog,tag->
            navigator.showDialog(dialog,tag)
        }

        viewModel.setOnClear {
            CacheManager.AppSession.clear()
        }

        viewModel.addFragments={
            navigator.addFragments(it)
        }
    }

    override fun retry() {

    }


}
