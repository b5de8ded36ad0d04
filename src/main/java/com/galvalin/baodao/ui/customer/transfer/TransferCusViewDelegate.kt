/*
 * Links the transfer layout and Activity to TransferCusViewModel. When it is built it subscribes
 * to the model's loading state and search keyword, sends the model's dialog requests to the
 * navigator, and clears the app session on re-login. Its public methods pass search, reset, back,
 * receiver picking and transfer submission to the model or the navigator.
 */
package com.galvalin.baodao.ui.customer.transfer

import io.reactivex.functions.Consumer
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.api.CacheManager
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class TransferCusViewDelegate(
    val viewModel: TransferCusViewModel,
    val navigator: TransferCusNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        val loadingFlowable = viewModel.loadingState.toStream()
            .doOnNext(Consumer<LoadingState> {
                applyState(it)
            })
        // Loading updates follow loadingViewModel's lifecycle, while the search stream below
        // follows the view model's.
        loadingFlowable.bindLifecycle(loadingViewModel).subscribe()

        val searchFlowable = viewModel.searchKeyword.toStream()
            .doOnNext(Consumer<String> {
                // hasCustomers becomes true for any non-empty keyword and false for an empty one.
                viewModel.hasCustomers.postValue(it != "")
            })
        searchFlowable.bindLifecycle(viewModel).subscribe()

        viewModel.setDialogCallback { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
    }

    override fun retry() {
    }

    fun search(key: String) {
        viewModel.filterCustomers(key)
    }

    fun resetSearch(){
        viewModel.searchKeyword.postValue("")
        viewModel.hasCustomers.postValue(false)
    }

    fun goBack() {
        navigator.finishActivity()
    }

    //打开接收人选择页面
    fun openTransferPerson(){
        // Hands the model's current receiver to the Activity, which opens the picker with request
        // code 101.
        navigator.activity.setPerson(viewModel.receiver)
    }

    //完成后关闭页面
    fun refresh(){
        // The screen closes only when the model calls this callback after its transfer work.
        viewModel.transferCustomers { navigator.finishActivity() }
    }

}
