package com.galvalin.baodao.ui.addcasetype

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.ObservableBinder
import com.galvalin.mvvm.ext.rx.bindLifecycle
import c.a.c0.f_2

class AddCaseTypeViewDelegate (val viewModel: AddCaseTypeViewModel, val navigator: AddCaseTypeNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // LoadingViewState的显示
        ObservableBinder.bind(viewModel.loadingState)
            .a(f_2<LoadingState> { state ->
                showLoadingState(state)
            })
            .bindLifecycle(loadingViewModel)
            .a()


        viewModel.setResetAction { CacheManager.AppSession.reset() }

        // The view model shows dialogs through the navigator, which owns the activity.
        viewModel.setShowDialogCallback { fragment, tag ->
            navigator.showDialog(fragment, tag)
        }
    }


    /**
     * Closes the page through the navigator and returns nothing.
     */
    fun getActivity(){
        navigator.closeActivity()
    }

    //提交
    fun submit(){
        // The result is set and the page finished only when saveCaseType invokes this callback.
        viewModel.saveCaseType {
            navigator.finishWithResult()
        }
    }

    override fun retry() {

    }
}
