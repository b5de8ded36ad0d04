/*
 * Connects the settings view model to the screen. It relays navigation to SettingNavigator and
 * finishes the activity through it. It clears the cached session directly, or when the view
 * model's reLogin callback runs.
 */
package com.galvalin.baodao.ui.setting

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class SettingViewDelegate(viewModel: SettingViewModel, private val navigator: SettingNavigator , loadingViewModel: CommonLoadingViewModel)
    : BaseLoadingViewDelegate(loadingViewModel) {
    private val viewModel: SettingViewModel = viewModel

    init {
        // apply every loading state emitted by the view model, bound to the loading view model's lifecycle
        viewModel.loadingState.toStream()
                .doOnNext { applyState(it) }
                .bindLifecycle(loadingViewModel).subscribe()
        // Installs the re-login callback on the view model, so any invocation of reLogin clears
        // the cached session.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
    }

    fun goActivity(position: Int) = navigator.goActivity(position)

    fun finishActivity() = navigator.activity.finish()

    fun clearCacheData(){
        CacheManager.AppSession.clear()
    }

    override fun retry() {
    }

}
