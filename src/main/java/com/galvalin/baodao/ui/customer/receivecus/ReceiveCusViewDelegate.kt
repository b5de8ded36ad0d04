/*
 * Connects ReceiveCusViewModel to the screen. At construction it forwards each loading state to
 * applyState for as long as the loading model's lifecycle allows. It also fills the view model's
 * callbacks, so dialogs go through the navigator, the VIP action opens VipActivity and reLogin
 * clears the app session.
 */
package com.galvalin.baodao.ui.customer.receivecus

import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class ReceiveCusViewDelegate(
        private val viewModel: ReceiveCusViewModel,
        private val navigator: ReceiveCusNavigator,
        loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    fun close(){
        navigator.finishActivity()
    }

    init {
        viewModel.loadingState.toStream().doOnNext(Consumer<LoadingState> {
            applyState(it)
        }).bindLifecycle(loadingViewModel).subscribe()
        viewModel.showDialog = {dialog,tag->
        navigator.showDialogFragment(dialog,tag)
        }
        viewModel.goVipOrClose = {
            navigator.activity.govip()

        }
                //清除缓存
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
    }

    fun getNavigator(): ReceiveCusNavigator = navigator

    public override fun retry() {}

    /**
     * Repeats the receive request by calling the same handler as the receive click.
     */
    fun reload(){
        viewModel.onReceiveClick()
    }
    fun  getViewModel():ReceiveCusViewModel{
        return viewModel
    }
}
