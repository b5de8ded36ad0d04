/*
 * Wires PhotoViewModel to PhotoNavigator and the loading UI. At construction it streams the view
 * model's loadingState into applyState, bound to the loading model's lifecycle, and installs
 * callbacks that let the view model clear the session, show dialogs, trigger a refresh or route a
 * VIP choice. Its public methods forward to either the view model or the navigator.
 */
package com.galvalin.baodao.ui.photoview

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class PhotoViewDelegate constructor(
        val viewModel: PhotoViewModel,
        val navigator: PhotoNavigator,
        loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingState
                .toStream()
                .doOnNext {
                    applyState(it)
                }
                .bindLifecycle(loadingViewModel)
                .subscribe()
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        // The view model's finish action maps to a navigator refresh, not to closing the screen.
        viewModel.setFinishAction { navigator.refresh() }
        viewModel.goVipOrClose = {
            navigator.handleVipChoice(it)
        }

    }

    fun observeGo() {
        // navigator.go runs only if goIfVip invokes the callback with a url.
        viewModel.goIfVip { navigator.go(it) }
    }

    fun finish() {
        navigator.finish()
    }

    fun showPage(position: Int) {
        viewModel.showPage(position)
    }

    override fun retry() {

    }

    fun openAllPic() {
        navigator.openAllPic()
    }

    fun observeResult() {
        // The first callback hands its value to returnResult; the second opens the picture grid.
        viewModel.deleteCurrentImage(
                {navigator.returnResult(it)},
                {
                    navigator.openAllPic()
                }
        )
    }

    fun saveImage() {
        viewModel.saveImage()
    }

}
