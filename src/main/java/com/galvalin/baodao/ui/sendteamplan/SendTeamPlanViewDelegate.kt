/*
 * Connects SendTeamPlanViewModel to the navigator and the loading UI. Its public methods forward
 * user actions either to the view model or to the navigator. init mirrors the view model's loading
 * state onto the loading views for as long as loadingViewModel's lifecycle lasts. It also fills
 * the view model's callback slots (dialogs, day plan, teacher choice and re-login), so the view
 * model can trigger navigation without holding the navigator itself.
 */
package com.galvalin.baodao.ui.sendteamplan

import androidx.fragment.app.DialogFragment

import io.reactivex.functions.Consumer

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class SendTeamPlanViewDelegate(viewModel: SendTeamPlanViewModel,
                               val navigator: SendTeamPlanNavigator,
                               loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    val viewModel = viewModel
    fun navigateBack() {
        navigator.finishActivity()
    }

    fun loadData() {
        viewModel.showTimePicker()
    }

    fun confirmPlan() {
        // The screen is closed only through the callback that submitPlan invokes.
        viewModel.submitPlan { navigator.finishActivity() }
    }

    fun openDetail() {
        navigator.choosePerson()
    }

    /**
     * Retry has no effect here.
     */
    override fun retry() {

    }

    init {
        // Each emitted state must be non-null, because the !! throws on a null value.
        viewModel.loadingState.toStream()
                .doOnNext(Consumer { state -> applyState(state!!) })
                .bindLifecycle(loadingViewModel).subscribe()

        viewModel.showDialog = (object : (DialogFragment, String) -> Unit {

            override fun invoke(dialog: DialogFragment, tag: String) {
                navigator.showDialog(dialog, tag)
            }
        })

        viewModel.reLogin = ClearAction()

        viewModel.goDayPlan = (object : (String) -> Unit {
            override fun invoke(date: String) {
                navigator.goDayPlan(date)
            }
        })

        viewModel.setTeacher = (object : () -> Unit {
            override fun invoke() {
                navigator.chooseTeacher()
            }
        })
    }

    /**
     * This is used as the re-login callback; invoking it clears CacheManager.AppSession.
     */
    internal class ClearAction : () -> Unit {
        override fun invoke() {
            CacheManager.AppSession.clear()
        }
    }
}
