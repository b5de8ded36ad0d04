/*
 * Connects AddInGroupViewModel to its screen. The init block feeds loading states into the shared
 * loading view and fills the view model's callbacks, so the view model can start the activity's
 * search stream, show dialogs, close with finishWithOk after saving and clear the session on
 * re-login.
 */
package com.galvalin.baodao.ui.team.addingroup

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

/**
 * ViewDelegate，用来包裹View具体逻辑实现
 */
class AddInGroupViewDelegate(viewModel: AddInGroupViewModel, val navigator: AddInGroupNavigator, loadingViewModel: CommonLoadingViewModel) :
    BaseLoadingViewDelegate(loadingViewModel) {
    val viewModel = viewModel

    init {
        viewModel.loadingState.toStream().doOnNext { applyState(it) }.bindLifecycle(loadingViewModel).subscribe()
        viewModel.reLogin = ResetCallback

        // Search input is wired only when the view model calls canSearch, not when the delegate is
        // built.
        viewModel.canSearch = {
            navigator.getActivity().setSearch()
        }
        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.savefinish = {
            navigator.finishWithOk()
        }
    }


    fun search(it:String){
        viewModel.filterMembers(it)
    }
    fun cancelSearch(){
        // Cancelling search saves the current selection through the view model.
        viewModel.save()
    }
    fun finishPage(){
        navigator.finish();
    }

    override fun retry() {

    }

    // 重置时清除缓存
    private object ResetCallback : () -> Unit {
        override fun invoke() {
            CacheManager.AppSession.clear()
        }
    }


}
