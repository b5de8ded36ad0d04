/*
 * Links the add case type view model to its navigator. It streams loading states into applyState,
 * clears the app session when the view model calls reLogin, and forwards the view model's dialog
 * requests to the navigator. The UI's close and submit actions go through the navigator.
 */
package com.galvalin.baodao.ui.addcasetype

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class AddCaseTypeViewDelegate (val viewModel: AddCaseTypeViewModel, val navigator: AddCaseTypeNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // LoadingViewState的显示
        viewModel.loadingState.toStream()
            .doOnNext { state ->
                applyState(state)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()


        viewModel.reLogin = { CacheManager.AppSession.clear() }

        // The view model supplies the fragment and tag, and the navigator shows the dialog.
        viewModel.showDialog = { fragment, tag ->
            navigator.showDialog(fragment, tag)
        }
    }


    /**
     * Despite its name, this closes the page through the navigator and returns nothing.
     */
    fun getActivity(){
        navigator.closeActivity()
    }

    //提交
    fun submit(){
        // The result is set and the page finished only when addCaseType invokes this callback.
        viewModel.addCaseType {
            navigator.finishWithResult()
        }
    }

    /**
     * This override is empty, so a retry from the loading view does nothing here.
     */
    override fun retry() {

    }
}
