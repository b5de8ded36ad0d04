package com.galvalin.baodao.ui.setting

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.ObservableBinder
import com.galvalin.mvvm.ext.rx.LifecycleSubscriber

class SettingViewDelegate(viewModel: SettingViewModel, private val navigator: SettingNavigator , loadingViewModel: CommonLoadingViewModel)
    : BaseLoadingViewDelegate(loadingViewModel) {
    private val viewModel: SettingViewModel = viewModel

    init {
        // apply every loading state emitted by the view model, bound to the loading view model's lifecycle
        LifecycleSubscriber.bindLifecycle(
            ObservableBinder.toObservable(viewModel.loadingState)
                .a { applyState(it) },
            loadingViewModel
        ).a()
        // The view model's callback clears the session cache, the same work clearCacheData does.
        viewModel.setCallback {
            CacheManager.AppSession.clearCache()
        }
    }

    /**
     * Forwards to the activity through the navigator; see SettingActivity.goActivity for the
     * position codes.
     */
    fun goActivity(position: Int) = navigator.goActivity(position)

    fun finishActivity() = navigator.activity.finish()

    fun clearCacheData(){
        CacheManager.AppSession.clearCache()
    }

    override fun retry() {
    }

}
