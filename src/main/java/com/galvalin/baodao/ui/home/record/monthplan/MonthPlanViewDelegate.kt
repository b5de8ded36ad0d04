/*
 * Connects MonthPlanViewModel to the screen. On construction, it streams the view model's loading
 * state into the base loading view, bound to the loading view model's lifecycle. It also sets the
 * view model's callbacks: re-login clears the app session, while dialogs and day-plan navigation
 * go to the navigator. Its public methods are entry points that forward to the view model or the
 * navigator.
 */
package com.galvalin.baodao.ui.home.record.monthplan

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class MonthPlanViewDelegate(
    viewModel: MonthPlanViewModel,
    private val navigator: MonthPlanNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    override fun retry() {

    }

    private val viewModel = viewModel

    fun getViewModel(): MonthPlanViewModel {
        return viewModel
    }

    init {
        viewModel.loadingState.toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.showDialog = { dialogFragment, tag ->
            navigator.showDialog(dialogFragment, tag)
        }
        viewModel.goDayPlan = {
            navigator.openDayPlan(it)
        }
    }

    fun goBack() {
        navigator.openSearch()
    }

    fun refreshPlans() {
        viewModel.toggleFilter()
    }

    fun refreshCalendar() {
        viewModel.showTimePicker()
    }

    fun pickSendPersons() {
        // The navigator opens the send screen only after the view model hands over the loaded
        // group list.
        viewModel.loadPersonGroups {
            navigator.openSendPersons(it)
        }
    }
}
