/*
 * Connects the preview view model to the loading views and navigator. At construction it streams
 * the model's LoadingState into applyState and gives the view model a dialog callback that calls
 * navigator.showDialog. finishView closes the screen through the navigator.
 */
package com.galvalin.baodao.ui.videopreview

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class VideoPreviewViewDelegate(
    private val viewModel: VideoPreviewViewModel,
    val navigator: VideoPreviewNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    override fun retry() {
    }

    init {
        // Each LoadingState emitted by the LiveData is applied to the loading views; bindLifecycle
        // ties the stream to loadingViewModel, and subscribe() starts it.
        viewModel.getLoadingState().toStream()
            .doOnNext(object : Consumer<LoadingState> {
                override fun accept(t: LoadingState) {
                    applyState(t)
                }
            })
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.setDialogCallback { dialog, tag -> navigator.showDialog(dialog, tag) }
    }

    fun finishView() {
        navigator.finish()
    }
}
