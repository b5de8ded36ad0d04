/*
 * Connects the file chooser view model to the navigator and the loading UI. When it is built, it
 * forwards each loading state to applyState and fills the view model's callback slots with calls
 * to the navigator or the session cache.
 */
package com.galvalin.baodao.ui.myfilechoose

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.api.CacheManager
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class MyFileChooseViewDelegate(
    val viewModel: MyFileChooseViewModel,
    val navigator: MyFileChooseNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // The subscription is tied to loadingViewModel through bindLifecycle, so no disposable is
        // kept here.
        viewModel.loadingState.toStream()
            .doOnNext(Consumer<LoadingState> { applyState(it) })
            .bindLifecycle(loadingViewModel)
            .subscribe()
        viewModel.apply {
            // reLogin only clears the stored app session and does not navigate.
            reLogin = {
                CacheManager.AppSession.clear()
            }
            check = {
                navigator.returnFile(it)
            }
            showDialog = { dialog, tag ->
                navigator.showDialog(dialog, tag)
            }
            loadMoreFinish = {
                navigator.finishLoadMore(it)
            }
            refreshFinish = {
                navigator.finishRefresh()
            }
            resetNoMoreData = {
                navigator.clearNoMoreData()
            }
            onRetry = {
                navigator.hideKeyboard()
            }
            preview = { url, type ->
                navigator.preview(url, type)
            }
        }

    }

    fun onBackPressed() {
        // Follows the same level rule as the activity's back handling, but closes through the
        // navigator.
        when (viewModel.fileLevel) {
            1 -> navigator.close()
            else -> viewModel.resetQuery()
        }
    }

    fun showFiles() {
        navigator.returnCheckedFiles(viewModel.checkList)
    }

    /**
     * Retry does nothing here; the view model's onRetry callback only hides the keyboard.
     */
    override fun retry() {}
}
