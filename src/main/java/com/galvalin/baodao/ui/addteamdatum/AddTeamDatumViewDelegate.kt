/*
 * Connects the add-team-datum view model to navigation and the loading UI. The init block feeds
 * each loading state into applyState, bound to the loading model's lifecycle. It also fills the
 * view model's callback slots: reLogin clears the cached session, showDialog goes to the
 * navigator, and addDatumAndPersonSuccess returns the cloud id as the activity result and closes
 * the screen.
 */
package com.galvalin.baodao.ui.addteamdatum

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class AddTeamDatumViewDelegate(
    val viewModel: AddTeamDatumViewModel,
    val navigator: AddTeamDatumNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {


    init {
        viewModel.loadingState.toStream()
            .doOnNext { applyState(it) }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.apply {
            reLogin = {
                CacheManager.AppSession.clear()
            }
            showDialog = { dia, tag ->
                navigator.showDialog(dia, tag)
            }
            addDatumAndPersonSuccess = { cloud_id ->
                navigator.setResultAndFinish(cloud_id)
            }
        }
    }

    /**
     * 关闭界面
     */
    fun close() {
        navigator.finishActivity()
    }


    /**
     * Retries by calling createTeam on the view model again.
     */
    fun retry2() {
        viewModel.createTeam()
    }


    override fun retry() {}


}
