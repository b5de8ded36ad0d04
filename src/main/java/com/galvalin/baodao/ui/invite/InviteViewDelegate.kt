/*
 * Connects the invite view model to navigation and the loading layer, and exposes the close and
 * share actions to the layout.
 */
package com.galvalin.baodao.ui.invite

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class InviteViewDelegate(
    val viewModel: InviteViewModel,
    val navigator: InviteNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    
    init {
        viewModel.apply {
            // Each LoadingState posted by the view model is applied to the loading view, with the
            // stream bound to the loading view model's lifecycle.
            val subscribe = loadingLayout.toStream().doOnNext { applyState(it) }
            subscribe.bindLifecycle(loadingViewModel).subscribe()
            
            // Invoking this object clears CacheManager.AppSession.
            reLogin = KeyboardDismissAction
            
            setDialogShower { dialog, tag ->
                navigator.showDialog(dialog, tag)
            }
            hideKeybord = {
                navigator.hideKeyboard()
            }
        }
    }
    
    override fun retry() {}
    
    fun close() {
        navigator.finishActivity()
    }
    
    fun share() {
        viewModel.shareToWeChat()
    }
    
    
}
