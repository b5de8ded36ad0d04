/*
 * Connects EditDatumViewModel to the screen. The view model's loading state is streamed into
 * applyState, and its callback slots are filled with navigator actions and a session clear, so the
 * view model can show dialogs, toggle the keyboard and report success.
 */
package com.galvalin.baodao.ui.editdatum

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class EditDatumViewDelegate(viewModel: EditDatumViewModel, val navigator: EditDatumNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {


    val viewModel = viewModel

    init {
        viewModel.loadingState
            .toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()
    }

    init {
        // Only clears the stored session; no screen change happens here.
        viewModel.reLogin = { CacheManager.AppSession.clear() }
        viewModel.showDialog = { dialog, tag -> navigator.showDialog(dialog, tag) }
        viewModel.showKeyboard = {
            navigator.setKeyboardShown(it)
        }
        viewModel.editSuccess = {
            navigator.setResultOk()
        }
    }

    fun goBack() {
        navigator.finish()
    }

    /**
     * Left empty, so a retry request from the loading state does nothing.
     */
    override fun retry() {}

}
