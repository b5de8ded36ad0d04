package com.galvalin.baodao.ui.filerecord.searchresult

import c.a.c0.f_2
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.ext.lifecycle.bindToLifeCycle
import com.galvalin.mvvm.ext.observable.observe

class FileSearchResultViewDelegate(
    val viewModel: FileSearchResultViewModel,
    val navigator: SearchResultNavigator,
    loadingViewModel: CommonLoadingViewModel
) :
    BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingLayout.observe()
            .a(f_2 {
                render(it)
            })
            .bindToLifeCycle(loadingViewModel)
            .a()

        viewModel.setClearCacheAction {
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
        viewModel.setPreviewAction { url, type ->
            navigator.preview(url,type)
        }
    }

    override fun retry() {
    }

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
        navigator.sendFiles(GsonUtil.jsonToArrayList(GsonUtil.toJson(viewModel.checkList),File::class.java))
    }
    fun loadMore() {
        viewModel.shareFile()
    }
}
