package com.galvalin.baodao.ui.myfilechoose

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.api.AppSession
import com.galvalin.mvvm.rx.binder.ObservableBinder
import com.galvalin.mvvm.rx.lifecycle.LifecycleSubscriber
import io.reactivex.functions.Consumer

class MyFileChooseViewDelegate(
    val viewModel: MyFileChooseViewModel,
    val navigator: MyFileChooseNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // Loading states from the view model go to applyState, and the subscription is tied to
        // loadingViewModel's lifecycle.
        LifecycleSubscriber.bindLifecycle(
            ObservableBinder.bind(viewModel.loadingLayout)
                .a(Consumer<LoadingState> { applyState(it) }),
            loadingViewModel
        ).subscribe()
        // Each view-model callback is routed to the navigator, except session clearing, which goes
        // to AppSession.
        viewModel.apply {
            setOnClearSession {
                AppSession.clear()
            }
            setOnReturnFile {
                navigator.returnFile(it)
            }
            setOnShowDialog { dialog, tag ->
                navigator.showDialog(dialog, tag)
            }
            setOnFinishLoadMore {
                navigator.finishLoadMore(it)
            }
            setOnFinishRefresh {
                navigator.finishRefresh()
            }
            setOnClearNoMoreData {
                navigator.clearNoMoreData()
            }
            setOnHideKeyboard {
                navigator.hideKeyboard()
            }
            setOnPreview { url, type ->
                navigator.preview(url, type)
            }
        }

    }

    /**
     * Same rule as the activity: level 1 closes, any other level resets the query.
     */
    fun onBackPressed() {
        when (viewModel.fileLevel) {
            1 -> navigator.close()
            else -> viewModel.resetQuery()
        }
    }

    fun showFiles() {
        navigator.returnCheckedFiles(viewModel.checkList)
    }

    /**
     * Retry does nothing on this screen.
     */
    override fun retry() {}
}
