/*
 * Connects the search-result view model to the screen. Its init block streams the view model's
 * loading state into the shared loading UI, bound to the loading view model's lifecycle. It also
 * registers callbacks so the view model can show dialogs, end load-more, finish with a result and
 * open previews through the navigator. On re-login, the callback clears the app session. The
 * remaining methods forward user actions to the view model or the navigator.
 */
package com.galvalin.baodao.ui.filerecord.searchresult

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class FileSearchResultViewDelegate(
    val viewModel: FileSearchResultViewModel,
    val navigator: SearchResultNavigator,
    loadingViewModel: CommonLoadingViewModel
) :
    BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.getLoadingState().toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.setShowDialog { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.setLoadMoreFinish {
            navigator.loadMoreFinish()
        }
        viewModel.setSaveSuccessAction {
            navigator.finishWithResult()
        }
        viewModel.previewAction = { url, type ->
            navigator.preview(url,type)
        }
    }

    override fun retry() {
    }

    /**
     * Clears the view model's selection. The activity calls this when the VIP page returns OK.
     */
    fun refresh(){
        viewModel.clearSelection()
    }

    fun goBack() {
        navigator.finish()
    }
    fun showFileTypeDialog() {
        viewModel.showFileTypeDialog()
    }
    fun showFiles() {
        // Round-trips the checked list through JSON to build a list of File for the navigator's
        // send step.
        navigator.sendFiles(GsonUtil.fromJsonList(GsonUtil.toJson(viewModel.getCheckList()),File::class.java))
    }
    fun loadMore() {
        // Load-more is served by the view model's shareFile call.
        viewModel.shareFile()
    }
}
