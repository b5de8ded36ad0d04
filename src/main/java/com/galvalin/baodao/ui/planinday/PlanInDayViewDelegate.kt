/*
 * Connects view events of the plan-in-day screen to PlanInDayViewModel and PlanInDayNavigator. The
 * constructor subscribes the loading view to the view model's loading state. It also fills the
 * view model's callback properties with navigator actions, so later view-model events reach the
 * screen through those lambdas. Most public methods hide the keyboard or change dictation state on
 * the navigator's activity, then pass the work to the view model.
 */
package com.galvalin.baodao.ui.planinday

import android.os.Handler
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import java.util.Date

class PlanInDayViewDelegate(
    private val viewModel: PlanInDayViewModel,
    private val navigator: PlanInDayNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // Each loading state is pushed into the base delegate's loading UI; the subscription is
        // bound to loadingViewModel's lifecycle.
        viewModel.loadingState
            .toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.reLogin = { CacheManager.AppSession.clear() }
        viewModel.showDialog = { dialog, tag -> getNavigator().showDialog(dialog, tag) }

        viewModel.refresh = { getNavigator().setResultOk() }
        viewModel.goDetails = { getNavigator().editPlan(it, 1) }
        viewModel.toTop = { getNavigator().scrollToTop() }

        // When recognition ends: stop listening, clear the dictation flag, refocus input, hide the
        // loading indicator, and turn the animation off.
        viewModel.mIatEnd = { resetDictation(); stopDictation(); getNavigator().getActivity().setDidAnim(false) }

    }
    fun onPositionChanged(position: Int) { viewModel.setPriority(position) }

    fun onIconClick() { viewModel.toggleListening() }

    fun submitPlan(plan: PlanRsp.PlanBean) { viewModel.updatePlan(plan) }
    fun reload() {
        navigator.hideKeyboard()
        viewModel.hideInputs()
    }

    fun dismissDialog() { navigator.hideKeyboard() }

    fun startDictation() {

        navigator.getActivity().setDidAnim(false)
        // isDictation is set before the permission check; the second callback clears it again and
        // refocuses the input.
        navigator.getActivity().isDictation = true

        navigator.hideKeyboard()
        navigator.getActivity().checkPms({
            // Shows the loading indicator 300 ms later, through a Handler on the calling thread's
            // looper.
            Handler().postDelayed({ viewModel.setLoadingVisibleValue(true) }, 300)
        }) { navigator.getActivity().isDictation = false; navigator.focusInput();}
    }

    fun showPlanDetail() {
        viewModel.createPlan { getNavigator().editPlan(it, 2) }
    }

    fun resetDictation() {
        navigator.getActivity().setDidAnim(false)
        viewModel.stopListening()
    }

    fun closePage() { navigator.finishActivity() }

    fun getNavigator(): PlanInDayNavigator = navigator
    fun getViewModel(): PlanInDayViewModel = viewModel

    fun stopDictation() {
        navigator.getActivity().isDictation = false
        navigator.focusInput()
        viewModel.setLoadingVisibleValue(false)
    }


    fun onVoiceInput() {
        reload()
        // The inputs are hidden before the picker opens and again when a value comes back, before
        // that value goes to selectItem.
        viewModel.showDatePicker {
            reload()
            getNavigator().selectItem(it)
        }
    }

    fun onRefresh() {
        navigator.hideKeyboard()
        viewModel.submitAndHide {
            getNavigator().focusInput()
        }
    }

    fun onLoadMore() {
        viewModel.showInput()
    }
    fun onResume3() {
        viewModel.startSpeechInput()

        navigator.getActivity().setDidAnim(true)
    }

    fun onStop2() {
        navigator.focusInput()
        viewModel.showInputBar()
    }

    fun onDestroy2() {
        viewModel.submitPlan()
    }

    fun onNextPlan() {
        navigator.getActivity().isDictation = false
        viewModel.showNoticePicker {
            getNavigator().hideKeyboard()
        }

    }
    fun showDate(date: Date) {
        viewModel.changeDate(date)
    }

    fun refreshDate(date: Date) {
        viewModel.updateMonthTitle(date)
    }

    fun showPlan(plan: PlanRsp.PlanBean) { viewModel.insertPlan(plan) }

    override fun retry() {

    }


}
