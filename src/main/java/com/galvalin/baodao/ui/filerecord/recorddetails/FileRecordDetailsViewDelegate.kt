/*
 * Connects the view model to the screen. At construction it streams loading states into the
 * layout, bound to the loading view model's lifecycle, and installs the view model's callbacks so
 * the navigator carries out dialogs, saves, deletes and previews. Each public method forwards a
 * single call to either the view model or the navigator.
 */
package com.galvalin.baodao.ui.filerecord.recorddetails

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class FileRecordDetailsViewDelegate(
    val viewModel: FileRecordDetailsViewModel,
    val navigator: FileRecordDetailsNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    override fun retry() {}

    init {
        // apply every loading state to the layout while the loading view model lives
        viewModel.loadingState.toStream()
            .doOnNext { applyState(it) }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        // Clearing the session is the only reaction to this callback here; no navigation follows.
        viewModel.reLogin = { CacheManager.AppSession.clear() }
        viewModel.showDialog = { df, tag ->
            navigator.showDialog(df, tag)
        }
        viewModel.saveSuccess = {
            navigator.setResultChanged()
        }
        viewModel.deleteSuccess = {
            navigator.finishWithOk()
        }
        viewModel.preview = { url, type ->
            navigator.openPreview(url, type)
        }
    }

    fun reloadDetails() {
        viewModel.clearSelection()
    }

    fun retryLoad() {
        viewModel.confirmDelete()
    }

    fun closeScreen() {
        navigator.finishScreen()
    }

    fun refreshCaseList() {
        viewModel.saveToLibrary()
    }

    fun openPersonPicker() {
        navigator.openPersonPicker()
    }

    fun refreshCaseDetails() {
        viewModel.shareFileToWeChat()
    }

}
