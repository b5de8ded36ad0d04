/*
 * Wires TrajectoryViewModel to the screen. Construction subscribes the view model's loading state
 * to applyState for the loading view model's lifecycle and installs the view model's callbacks:
 * re-login clears the app session cache, while line data and dialogs go to the navigator. Tab and
 * display-mode choices are forwarded to the view model, and a tab choice also restyles the
 * activity's tabs.
 */
package com.galvalin.baodao.ui.team.trajectory

import androidx.fragment.app.DialogFragment
import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.report.instans.LinePointRsp
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class TrajectoryViewDelegate(
    private val viewModel: TrajectoryViewModel,
    private val navigator: TrajectoryNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    /**
     * A single shared object usable as a plain () -> Unit; invoking it clears
     * CacheManager.AppSession.
     */
    object ClearCacheAction : () -> Unit {
        override fun invoke() {
            clearCache()
        }

        private fun clearCache() {
            CacheManager.AppSession.clear()
        }
    }

    init {
        // subscribe is what starts the stream; without it doOnNext never runs and loading states
        // are never applied.
        viewModel.loadingState.toStream()
                .doOnNext(Consumer<LoadingState> { applyState(it) })
            .bindLifecycle(loadingViewModel)
        .subscribe()

        viewModel.reLogin = ClearCacheAction

        viewModel.setLine = { item1: ArrayList<LinePointRsp>, item2: Int ->
            getNavigator().setLine(item1, item2)
        }

        viewModel.setDialogCallback { dialog: DialogFragment, tag: String ->
            getNavigator().showDialog(dialog, tag)
        }
    }


    /**
     * The view model gets the new chart type before the activity restyles tab i.
     */
    fun selectTab(i: Int) {
        viewModel.setChartType(i)
        navigator.activity.refreshTab(i)
    }

    fun setDisplayMode(i: Int) {
        viewModel.setSegmentIndex(i)
    }


    override fun retry() {
    }

    fun goBack() {
        navigator.finish()
    }

    fun getNavigator(): TrajectoryNavigator = navigator
    fun getViewModel(): TrajectoryViewModel = viewModel
}
