/*
 * Connects the transfer-person view model to its screen. At construction it feeds loading states
 * into the loading UI, refilters users on each search-text change and points the view model's
 * callbacks at the navigator, the activity's switch and the session cache. Its other methods reset
 * the search, close the screen and hand the checked person to the navigator.
 */
package com.galvalin.baodao.ui.customer.transferperson

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class TransferPersonViewDelegate(
        val viewModel: TransferPersonViewModel,
        val navigator: TransferPersonNavigator,
        loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {

        viewModel.loadingState.toStream()
                .doOnNext(Consumer { loadingState ->
                    applyState(loadingState)
                })
                .bindLifecycle(loadingViewModel)
                .subscribe()

        // Empty text posts allSelected false and any other text posts true, then filterUsers gets
        // the same text; e.g. "li" posts true and filters by "li".
        viewModel.searchText.toStream()
                .doOnNext(Consumer { s ->
                    if (s == "") {
                        viewModel.allSelected.postValue(
                                false
                        )
                    } else {
                        viewModel.allSelected.postValue(
                                true
                        )
                    }
                    viewModel.filterUsers(s)
                })
                .bindLifecycle(viewModel)
                .subscribe()

        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        viewModel.onSwitch = {
            navigator.activity.switch()
        }

        viewModel.onFinish = { finishActivity() }

        viewModel.reLogin = { CacheManager.AppSession.clear() }
    }

    fun resetSearch(){
        // Posting "" also drives the search observer, which posts false again and refilters with
        // the empty text.
        viewModel.searchText.postValue("")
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
