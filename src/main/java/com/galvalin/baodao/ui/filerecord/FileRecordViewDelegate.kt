/*
 * Connects FileRecordViewModel to the screen. The init block subscribes to the view model's
 * loading and empty-state LiveData streams and fills the view model's callback properties with
 * navigator or activity calls, so the view model can drive the UI without holding the activity.
 * Both subscriptions are bound to the loading view model's lifecycle. The public methods are the
 * view's entry points, and each one delegates to the view model, the navigator, the activity or a
 * mix of them.
 */
package com.galvalin.baodao.ui.filerecord

import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.vincent.filepicker.filter.entity.BaseFile

class FileRecordViewDelegate(
    val viewModel: FileRecordViewModel,
    val navigator: FileRecordNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingState.toStream()
            .doOnNext {
                this.applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        // A re-login request only clears the cached app session; no navigation happens here.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }

        viewModel.addFile = {
            navigator.addFile(it)
        }

        viewModel.emptyVisible.toStream()
            .doOnNext {
                // The emitted value is ignored, so every emission calls showEp.
                navigator.activity.showEp()
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.loadMoreFinish = {
            navigator.finishLoadMore()
        }

        viewModel.refreshFinish = {
            navigator.finishRefresh()
        }

        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        viewModel.goDetails = {
            navigator.goDetails(it)
        }

        viewModel.goVipOrClose = {
            navigator.activity.goVipOrClose(it)
        }
    }

    /**
     * Returns true only for LOADING; a LiveData with no value yet (null) counts as not loading.
     */
    fun isLoading(state: MutableLiveData<LoadingState>): Boolean {
        return when (state.value) {
            LoadingState.LOADING -> true
            LoadingState.ERROR, LoadingState.EMPTY, LoadingState.IDLE -> false
            null -> false
        }
    }

    fun setFilePaths(list: ArrayList<String>) {
        viewModel.compressImages(list)
    }

    override fun retry() {

    }

    /**
     * Opens the time filter dialog; no paging request is made here.
     */
    fun loadMore() {
        viewModel.showTimeFilterDialog()
    }

    fun close() {
        navigator.finish()
    }

    fun refreshData() {
        viewModel.resetAndReload()
    }

    fun resetList() {
        viewModel.clearTimeFilter()
    }

    fun openDetails() {
        navigator.search(viewModel.listMode)
    }

    /**
     * The activity switches its UI first, then the view model applies the receive list, then the
     * text layout is refreshed with mode 0 (switchToSend uses 1).
     */
    fun switchToReceive() {
        navigator.activity.setReceive()
        viewModel.applyReceiveList()
        navigator.refreshTextLayout(0)
    }

    fun switchToSend() {
        navigator.activity.setSend()
        viewModel.applySendList()
        navigator.refreshTextLayout(1)
    }

    fun loadReceived() {
        // The callback is handed to requireVipToSend, which decides whether to invoke it and show
        // the file source dialog.
        viewModel.requireVipToSend(object : () -> Unit {
            override fun invoke() {
                viewModel.showFileSourceDialog()
            }
        })
    }

    fun sendAll() {
        viewModel.requireVipToSend(object : () -> Unit {
            override fun invoke() {
                navigator.activity.send2()
            }
        })
    }

    fun addFiles(list: ArrayList<BaseFile>) {
        viewModel.uploadFiles(list)
    }
}
