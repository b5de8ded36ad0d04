/*
 * Links the tag report view model to the screen. User actions (scope change, open report, group
 * picker, back) go to the view model or the navigator. In init, the view model's loading state
 * drives the shared loading UI while loadingViewModel's lifecycle lasts. init also installs
 * callbacks through which the view model clears the session, draws chart lines and shows dialogs.
 */
package com.galvalin.baodao.ui.report.tagreportdetails

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class TagReportDetailsViewDelegate(
    val viewModel: TagReportDetailsViewModel,
    val navigator: TagReportDetailsNavigator,
    loadingViewModel: CommonLoadingViewModel

) : BaseLoadingViewDelegate(loadingViewModel){

    /**
     * Session clearing is wrapped as a Function0 singleton so it can be assigned as the view
     * model's reLogin callback.
     */
    private object ClearCacheAction : Function0<Unit> {
        override fun invoke() {
           clearCache()
        }

        fun clearCache() {
            CacheManager.AppSession.clear()
        }
    }

    fun setShowType(i: Int) {
        viewModel.setScope(i)
    }

    fun openReport() {
        navigator.openDailyReport(viewModel.getScope(), viewModel.groupId,viewModel.year)
    }

    fun refresh() {
        viewModel.showGroupPicker();
    }
    fun goBack(){
        navigator.close()
    }

    override fun retry() {
    }

    init{
        viewModel.loadingState
                .toStream()
                .doOnNext {
                    applyState(it)
                }
                .bindLifecycle(loadingViewModel)
                .subscribe()
        viewModel.reLogin = ClearCacheAction
        viewModel.setLine = {points, scope -> navigator.setLine(points, scope)  }
        viewModel.showDialog = {dialog, tag -> navigator.showDialog(dialog,tag)  }
    }
}
