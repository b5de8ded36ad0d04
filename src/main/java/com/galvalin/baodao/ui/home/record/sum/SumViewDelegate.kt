/*
 * Connects SumViewModel to the screen: at construction it subscribes to the model's loading state
 * and selected date, and installs callbacks for re-login, photo viewing, dialogs and ending the
 * refresh. Both streams are tied to the loading view model's lifecycle through bindLifecycle.
 */
package com.galvalin.baodao.ui.home.record.sum

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer
import java.util.Date

class SumViewDelegate(val viewModel: SumViewModel,
                      private val navigator: SumNavigator,
                      loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingState
                .toStream()
                .doOnNext(Consumer<LoadingState> {
                    applyState(it)
                })
                .bindLifecycle(loadingViewModel)
                .subscribe()

        // A re-login request only clears the cached session here; no screen is opened.
        viewModel.reLogin = { CacheManager.AppSession.clear() }

        viewModel.lookImgCallback = { imgs, position -> navigator.openPhotoViewer(imgs, position) }
        // Each selected date opens the summary editor for that date.
        viewModel.selectedDate
                .toStream()
                .doOnNext(Consumer<String> {
                    navigator.editSum(it)
                })
                .bindLifecycle(loadingViewModel)
                .subscribe()
        viewModel.showDialogCallback = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.refreshFinishCallback = {
            navigator.sumFragment.hideRefreshing()
        }
    }

    fun requestTodayRecord() {
        // Uses today's date in yyyy-MM-dd form for the log dialog.
        navigator.openWriteLog(VeDate.getStringDate(Date(), "yyyy-MM-dd"))
    }

    override fun retry() {
    }
}
