package com.galvalin.baodao.ui.privacyterms

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.LifecycleSubscriber
import com.galvalin.mvvm.ext.livedata.ObservableBinder
import io.reactivex.functions.Consumer

class PrivacytermsViewDelegate(private val viewModel: PrivacytermsViewModel,
                               private val navigator: PrivacytermsNavigator,
                               loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        ObservableBinder.fromLiveData(viewModel.getLoadingLayoutState())
                .a(Consumer { loadingState(it) })
                .let { LifecycleSubscriber.bindToLifecycle(it, loadingViewModel).a() }
        viewModel.init(CacheClearAction)

    }

    object CacheClearAction : () -> Unit {
        override fun invoke() {
            clearCache()
        }

        private fun clearCache() {
            CacheManager.AppSession.clear()
        }
    }


    fun close() {
        navigator.getActivity().finish()
    }

    //BaseLoadingViewDelegate's method
    override fun retry() {
    }
}
