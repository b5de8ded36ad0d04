package com.galvalin.baodao.ui.sendteamplan

import androidx.fragment.app.DialogFragment

import io.reactivex.functions.Consumer

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.rx.async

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
        viewModel.submitPlan { navigator.finishActivity() }
    }

    fun openDetail() {
        navigator.choosePerson()
    }

    override fun retry() {

    }

    init {
        viewModel.loadingLayout.async()
                .a(Consumer { state -> applyState(state!!) })
                .bindLifecycle(loadingViewModel).a()

        viewModel.setShowDialog(object : (DialogFragment, String) -> Unit {

            override fun invoke(dialog: DialogFragment, tag: String) {
                navigator.showDialog(dialog, tag)
            }
        })

        viewModel.setOnClear(ClearAction())

        viewModel.setGoDayPlan(object : (String) -> Unit {
            override fun invoke(p0: String) {
                navigator.goDayPlan(p0)
            }
        })

        viewModel.setOnSetTeacher(object : () -> Unit {
            override fun invoke() {
                navigator.chooseTeacher()
            }
        })
    }

    internal class ClearAction : () -> Unit {
        override fun invoke() {
            CacheManager.clear()
        }
    }
}
