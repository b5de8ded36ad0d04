package com.galvalin.baodao.ui.filesearch

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.livedata.toFlowable

/**
 * Forwards screen actions to the view model or navigator and gives the view model its UI
 * callbacks.
 */
class FileSearchViewDelegate(
    val viewModel: FileSearchViewModel,
    val navigator: FileSearchNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {


    init {
        // Mirror the view model's loading state in the loading layout
        viewModel.loadingLayout
            .toFlowable()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        // Each setter passes the view model a callback that forwards to the navigator or its
        // activity.
        viewModel.apply {
            setShowDialog { dialog, tag ->
                navigator.showDialog(dialog, tag)
            }
            // A shared object rather than a lambda, so every screen passes the same callback.
            setClearCache(ClearCacheAction)
            setLoadMoreFinish {
                // it is true when no further pages remain.
                navigator.finishLoadMore(it)
            }
            setRefreshFinish {
                navigator.finishRefresh()
            }
            // After a refresh the no-more-data state is reset so loading more can run again.
            setRefreshAction {
                navigator.resetLoadMore()
            }
            setPreview {
                navigator.preview(it)
            }
            // Goes to the activity directly, not through a navigator method.
            setGoVipOrClose {
                navigator.activity.goVipOrClose(it)
            }
        }
    }

    override fun retry() {

    }

    fun finishScreen() {
        navigator.finishActivity()
    }

    fun changeFileType() {
        viewModel.changeFileType()
    }

    fun deleteFile() {
        viewModel.deleteFile()
    }

    fun collectFile() {
        viewModel.collectFile()
    }

    fun shareFile() {
        viewModel.shareFile()
    }

    fun checkVip() {
        viewModel.checkVip()
    }

    fun sendForPerson() {
        navigator.sendToPerson()
    }

    fun sendForGroup() {
        navigator.activity.sendForGroup()
    }
}
