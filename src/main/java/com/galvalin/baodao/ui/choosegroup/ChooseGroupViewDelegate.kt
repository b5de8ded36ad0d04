/*
 * Links the view model and navigator to the layout. Its init mirrors the view model's loading
 * states onto the base loading view until the loading model's lifecycle ends, and fills in the
 * view model's reLogin and showDialog callbacks. close ends the screen. confirmSelection ends it
 * with the checked groups as the result.
 */
package com.galvalin.baodao.ui.choosegroup

import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

@Suppress("unused")
class ChooseGroupViewDelegate(
    val viewModel: ChooseGroupViewModel,
    val navigator: ChooseGroupNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingLayout
            .toStream()
            .doOnNext(Consumer<LoadingState> {
                applyState(it)
            })
            .bindLifecycle(loadingViewModel)
            .subscribe()
        // reLogin is called on status 105; here it only clears the cached app session.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
    }

    override fun retry() {
    }

    /**
     * 关闭当前界面
     */
    fun close() {
        navigator.finish()
    }

    fun confirmSelection() {
        navigator.finishWithSelection(viewModel.mAdapter.data.filter { it.isCheck })

    }

}
