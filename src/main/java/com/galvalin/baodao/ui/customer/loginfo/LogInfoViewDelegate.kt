/*
 * Connects the log info view model to the screen: loading status changes drive the loading view
 * while the loading view model's lifecycle lasts, relogin clears the app session, and dialog
 * requests are shown through the navigator.
 */
package com.galvalin.baodao.ui.customer.loginfo

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class LogInfoViewDelegate(
    val viewModel: LogInfoViewModel,
    val navigator: LogInfoNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        viewModel.loadingStatus.toStream()
                .doOnNext(Consumer {
                    applyState(it)
                }).bindLifecycle(loadingViewModel).subscribe()
        viewModel.reLogin = { CacheManager.AppSession.clear() }
        viewModel.setShowDialogListener { fragment, tag -> navigator.showDialog(fragment, tag) }
    }

    /**
     * No body, so retry does nothing here.
     */
    override fun retry() {}

    fun close(){
        navigator.finish()
    }
}
