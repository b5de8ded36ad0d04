/*
 * Bridges the settings screen and SystemSettingsViewModel: loading states feed applyState, switch
 * clicks reach the view model by id, and close finishes the held activity.
 */
package com.galvalin.baodao.ui.systemsettings

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class SystemSettingsViewDelegate(
    val viewModel: SystemSettingsViewModel,
    private val navigator: ActivityHolder,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    override fun retry() {

    }


    init {
        // Subscribed once, when the delegate is constructed; each emitted loading state is passed
        // to applyState.
        viewModel.loadingState.toStream()
                .doOnNext {
                    applyState(it)
                }
            .bindLifecycle(loadingViewModel).subscribe()
        // Whenever the view model invokes reLogin, only CacheManager.AppSession is cleared.
        viewModel.reLogin = ResetStateAction
    }

    fun updateState(id: Int) {
        viewModel.onSwitchClicked(id)
    }

    fun close() {
        navigator.activity.finish()
    }

    private object ResetStateAction : () -> Unit {
        override fun invoke() {
            CacheManager.AppSession.clear()
        }
    }

}
