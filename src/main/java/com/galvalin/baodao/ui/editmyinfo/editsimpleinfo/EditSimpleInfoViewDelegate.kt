/*
 * Wires the view model to the screen: loading states drive the base loading UI, and the view model
 * gets callbacks that open dialogs, clear the session, or close the activity with a result. reload
 * saves the form through the view model, and closeScreen leaves without a result.
 */
package com.galvalin.baodao.ui.editmyinfo.editsimpleinfo

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class EditSimpleInfoViewDelegate(val viewModel: EditSimpleInfoViewModel,
                                 val navigator: EditSimpleInfoNavigator,
                                 loadingViewModel: CommonLoadingViewModel
                                 ): BaseLoadingViewDelegate(loadingViewModel) {

   init {
       // Each loading state the view model emits is applied to the loading UI as it arrives.
       viewModel.loadingState.toStream().doOnNext(Consumer { applyState(it) }).bindLifecycle(
           loadingViewModel).subscribe()

       viewModel.reLogin = ClearCacheAction

       viewModel.showDialog = { dialog,tag ->
           navigator.showDialog(dialog,tag)
       }

       viewModel.refresh = {
           navigator.finishWithOk()
       }

       // Sets RESULT_OK with the customer attached, whereas refresh sets RESULT_OK alone.
       viewModel.refreshcus = {
           navigator.finishWithCustomer(it)
       }
    }

    fun reload() {
       viewModel.saveField()
    }


    fun closeScreen() {
        navigator.closeActivity()
    }

    /**
     * 清除缓存
     */
    private object ClearCacheAction : () -> Unit {
        override fun invoke() {
            CacheManager.AppSession.clear()
        }
    }

    override fun retry() {

    }
}
