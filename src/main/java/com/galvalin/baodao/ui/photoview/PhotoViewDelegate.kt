package com.galvalin.baodao.ui.photoview

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.binding.toFlowable
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle

class PhotoViewDelegate constructor(
        val viewModel: PhotoViewModel,
        val navigator: PhotoNavigator,
        loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingLayout
                .toFlowable()
                .doOnNext {
                    applyState(it)
                }
                .bindLifecycle(loadingViewModel)
                .subscribe()
        viewModel.setDismissAction {
            CacheManager.AppSession.reset()
        }
        viewModel.setShowDialog { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.setFinishAction { navigator.refresh() }
        viewModel.setPageCallback {
            navigator.handleVipChoice(it)
        }

    }

    fun observeGo() {
        viewModel.setGoCallback { navigator.go(it) }
    }

    fun finish() {
        navigator.finish()
    }

    fun showPage(position: Int) {
        viewModel.showPage(position)
    }

    override fun retry() {

    }

    fun openAllPic() {
        navigator.openAllPic()
    }

    fun observeResult() {
        viewModel.setResultCallbacks(
                {navigator.returnResult(it)},
                {
                    navigator.openAllPic()
                }
        )
    }

    fun saveImage() {
        viewModel.saveImage()
    }

}
