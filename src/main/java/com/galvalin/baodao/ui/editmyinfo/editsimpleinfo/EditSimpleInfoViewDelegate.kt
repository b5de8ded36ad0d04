package com.galvalin.baodao.ui.editmyinfo.editsimpleinfo

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.rx.bind
import io.reactivex.functions.Consumer

class EditSimpleInfoViewDelegate(val viewModel: EditSimpleInfoViewModel,
                                 val navigator: EditSimpleInfoNavigator,
                                 loadingViewModel: CommonLoadingViewModel
                                 ): BaseLoadingViewDelegate(loadingViewModel) {

   init {
       // Loading states from the view model are applied as they arrive; the subscription is tied
       // to loadingViewModel's lifecycle.
       viewModel.loadingLayout.bind().doOnNext(Consumer { applyState(it) }).bindLifecycle(
           loadingViewModel).subscribe()

       // A stateless singleton, so giving it to the view model holds no reference to this delegate
       // or the screen.
       viewModel.clearCacheAction = ClearCacheAction

       // The view model only holds callbacks, so dialogs, results and finishing all go through the
       // navigator.
       viewModel.showDialog = { dialog,tag ->
           navigator.showDialog(dialog,tag)
       }

       viewModel.refreshAction = {
           navigator.finishWithOk()
       }

       viewModel.refreshCusAction = {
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
            CacheManager.clearCache()
        }
    }

    override fun retry() {

    }
}
