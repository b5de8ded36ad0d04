/*
 * Connects the privacy-terms view model to the shared loading-layout UI. Each loading state the
 * view model posts is applied to the layout while the loading view model's lifecycle binding keeps
 * the subscription alive. The view model's reLogin hook is set to clear the app session cache, and
 * close finishes the hosting activity through the navigator.
 */
package com.galvalin.baodao.ui.privacyterms

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class PrivacytermsViewDelegate(private val viewModel: PrivacytermsViewModel,
                               private val navigator: PrivacytermsNavigator,
                               loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // The LiveData is turned into a stream. bindLifecycle ties the subscription to
        // loadingViewModel so it ends with that lifecycle.
        viewModel.getLoadingLayoutState().toStream()
                .doOnNext(Consumer { applyState(it) })
                .let { it.bindLifecycle(loadingViewModel).subscribe() }
        viewModel.reLogin = CacheClearAction

    }

    /**
     * A singleton, so every assignment of reLogin shares the same action; calling it clears
     * CacheManager.AppSession.
     */
    object CacheClearAction : () -> Unit {
        override fun invoke() {
            clearCache()
        }

        private fun clearCache() {
            CacheManager.AppSession.clear()
        }
    }


    /**
     * Reaches the activity only through the navigator, so the delegate holds no direct reference
     * to it.
     */
    fun close() {
        navigator.getActivity().finish()
    }

    //BaseLoadingViewDelegate's method
    override fun retry() {
    }
}
