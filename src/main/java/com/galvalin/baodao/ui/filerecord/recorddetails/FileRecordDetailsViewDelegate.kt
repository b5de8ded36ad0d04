package com.galvalin.baodao.ui.filerecord.recorddetails

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.binding.bind
import com.galvalin.mvvm.ext.lifecycle.disposeBy

class FileRecordDetailsViewDelegate(
    val viewModel: FileRecordDetailsViewModel,
    val navigator: FileRecordDetailsNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    override fun retry() {}

    init {
        // apply every loading state to the layout while the loading view model lives
        viewModel.loadingLayout.bind()
            .a { applyState(it) }
            .disposeBy(loadingViewModel)
            .subscribe()

        viewModel.initCache = { CacheManager.AppSession.initCache() }
        viewModel.showDialog = { df, tag ->
            navigator.showDialog(df, tag)
        }
        viewModel.saveSuccess = {
            navigator.setResultChanged()
        }
        viewModel.deleteSuccess = {
            navigator.finishWithOk()
        }
        viewModel.openPreview = { url, type ->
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
