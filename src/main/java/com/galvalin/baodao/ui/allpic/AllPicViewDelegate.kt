/*
 * Links the all-pictures view model to the navigator and the loading UI. Its init streams each
 * loading state into applyState, bound to the loading model's lifecycle. It also routes the view
 * model's showDialog and lookImg callbacks to the navigator. close finishes the screen through the
 * navigator.
 */
package com.galvalin.baodao.ui.allpic

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class AllPicViewDelegate(
        val viewModel: AllPicViewModel,
        val navigator: ActivityNavigator,
        loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    fun close() {
        navigator.finishActivity()
    }


    override fun retry() {

    }

    /**
     * Runs after the constructor properties are assigned, so viewModel and navigator are already
     * available here.
     */
    init {
        viewModel.loadingState.toStream()
                .doOnNext { applyState(it) }
                .bindLifecycle(loadingViewModel)
                .subscribe()

        viewModel.apply {

            showDialog={dialog,tag->
                navigator.showDialog(dialog,tag)
            }
            lookImg = { imglist, position ->
                navigator.showImgs(imglist, position)
            }

        }

    }

}
