package com.galvalin.baodao.ui.customer.transferperson

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.rx.binding.ObservableBinder
import com.galvalin.mvvm.rx.lifecycle.bindLifecycle
import io.reactivex.functions.Consumer

class TransferPersonViewDelegate(
        val viewModel: TransferPersonViewModel,
        val navigator: TransferPersonNavigator,
        loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {

        // Loading-state updates stop with the loading view model's lifecycle.
        ObservableBinder.bind(viewModel.loadingLayout)
                .a(Consumer { loadingState ->
                    applyState(loadingState)
                })
                .bindLifecycle(loadingViewModel)
                .start()

        // A non-empty query sets allSelected true and an empty one false, and the list is filtered
        // either way.
        ObservableBinder.bind(viewModel.searchName)
                .a(Consumer { s ->
                    if (s == "") {
                        viewModel.allSelected.postValue(
                                false
                        )
                    } else {
                        viewModel.allSelected.postValue(
                                true
                        )
                    }
                    viewModel.search(s)
                })
                .bindLifecycle(viewModel)
                .start()

        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        // Lets the view model trigger the activity's switch without holding the activity.
        viewModel.onSwitch = {
            navigator.activity.switch()
        }

        viewModel.onFinish = { finishActivity() }

        // Clears the whole app session cache, not just this screen's data.
        viewModel.onClearCache = { CacheManager.AppSession.clear() }
    }

    fun resetSearch(){
        // The empty searchName also reaches the search binding above, which runs search("") and
        // posts allSelected false again.
        viewModel.searchName.postValue("")
        viewModel.allSelected.postValue(false)
    }

    fun finishActivity() {//关闭当前界面
        navigator.finishScreen()
    }

    fun showTransferDialog() {
        navigator.returnUser(viewModel.checkPerson)
    }


    override fun retry() {

    }
}
