/*
 * Connects a CommentViewModel to the screen: loading states drive the loading view, requests to
 * stop the player go to CacheManager.AppSession, and image requests go to the CommentImageHelper.
 */
package com.galvalin.baodao.ui.comment

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class CommentViewDelegate(
    val viewModel: CommentViewModel,
    val navigator: CommentImageHelper,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingState.toStream().doOnNext { applyState(it) }.let { it.bindLifecycle(loadingViewModel) }.subscribe()
        viewModel.stopPlayerCallback = { CacheManager.AppSession.stopPlayer() }
        viewModel.lookImgCallback = { paths, position ->
            navigator.showImages(paths, position)
        }
    }

    fun clear() {
        viewModel.clear()
    }

    /**
     * Left empty, so a retry from the loading view has no effect here.
     */
    override fun retry() {

    }

    fun finishPage() {
        navigator.activity.finish()
    }

}
