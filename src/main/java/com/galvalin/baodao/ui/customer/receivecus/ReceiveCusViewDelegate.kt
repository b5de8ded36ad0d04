package com.galvalin.baodao.ui.customer.receivecus

import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.lifecycle.LifecycleSubscriber
import com.galvalin.mvvm.ext.binding.ObservableBinder

class ReceiveCusViewDelegate(
        private val viewModel: ReceiveCusViewModel,
        private val navigator: ReceiveCusNavigator,
        loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    fun close(){
        navigator.finishActivity()
    }

    init {
        // Every LoadingState emitted by viewModel.loadingLayout is passed to applyState to switch
        // the loading layout.
        LifecycleSubscriber.a(ObservableBinder.a(viewModel.loadingLayout).a(Consumer<LoadingState> {
            applyState(it)
        }), loadingViewModel).a()
        viewModel.setShowDialog{dialog,tag->
        navigator.showDialogFragment(dialog,tag)
        }
        viewModel.setGoVipOrClose {
            // Opens VipActivity on top; this screen is not finished here.
            navigator.activity.govip()

        }
                //清除缓存
        viewModel.setClearCache {
            CacheManager.AppSession.c()
        }
    }

    fun getNavigator(): ReceiveCusNavigator = navigator

    /**
     * Left empty; reload re-runs the receive action instead.
     */
    public override fun retry() {}

    fun reload(){
        // Reloading repeats onReceiveClick rather than refetching data.
        viewModel.onReceiveClick()
    }
    fun  getViewModel():ReceiveCusViewModel{
        return viewModel
    }
}
