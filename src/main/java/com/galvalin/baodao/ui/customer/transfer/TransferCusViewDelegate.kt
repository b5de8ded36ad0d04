package com.galvalin.baodao.ui.customer.transfer

import c.a.c0.f_2
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.api.AppSession
import com.galvalin.mvvm.rx.binding.ObservableBinder
import com.galvalin.mvvm.rx.lifecycle.LifecycleSubscriber

class TransferCusViewDelegate(
    val viewModel: TransferCusViewModel,
    val navigator: TransferCusNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        val loadingFlowable = ObservableBinder.bind(viewModel.loadingLayout)
            .a(f_2<LoadingState> {
                applyState(it)
            })
        LifecycleSubscriber.bindLifecycle(loadingFlowable, loadingViewModel).subscribe()

        val searchFlowable = ObservableBinder.bind(viewModel.searchName)
            .a(f_2<String> {
                viewModel.hasCustomers.postValue(it != "")
            })
        LifecycleSubscriber.bindLifecycle(searchFlowable, viewModel).subscribe()

        viewModel.setDialogCallback { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        viewModel.setSessionCallback {
            AppSession.clear()
        }
    }

    override fun retry() {
    }

    fun search(key: String) {
        viewModel.filterCustomers(key)
    }

    fun resetSearch(){
        viewModel.searchName.postValue("")
        viewModel.hasCustomers.postValue(false)
    }

    fun goBack() {
        navigator.finishActivity()
    }

    //打开接收人选择页面
    fun openTransferPerson(){
        navigator.activity.setPerson(viewModel.receiver)
    }

    //完成后关闭页面
    fun refresh(){
        viewModel.confirm { navigator.finishActivity() }
    }

}
