package com.galvalin.baodao.ui.planinday

import android.os.Handler
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.observable.toFlowable
import java.util.Date

class PlanInDayViewDelegate(
    private val viewModel: PlanInDayViewModel,
    private val navigator: PlanInDayNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // Loading state goes to applyState, and the subscription ends with loadingViewModel's
        // lifecycle.
        viewModel.loadingLayout
            .toFlowable()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.setRefreshIndex { CacheManager.AppSession.clearCache() }
        viewModel.setShowDialog { dialog, tag -> getNavigator().showDialog(dialog, tag) }

        viewModel.setRefresh { getNavigator().refresh() }
        // Opening details passes 1 to editPlan; showPlanDetail passes 2.
        viewModel.setGoDetails { getNavigator().editPlan(it, 1) }
        viewModel.setToTop { getNavigator().scrollToTop() }

        // Speech input stops first, then input focus returns and the loading view is hidden.
        viewModel.setIatEnd { resetDictation(); stopDictation(); getNavigator().getActivity().setDidAnim(false) }

    }
    fun onPositionChanged(position: Int) { viewModel.setPriority(position) }

    fun submitPlan(plan: PlanRsp.PlanBean) { viewModel.updatePlan(plan) }
    fun reload() {
        navigator.hideKeyboard()
        viewModel.hideInputs()
    }

    fun dismissDialog() { navigator.hideKeyboard() }

    fun startDictation() {

        navigator.getActivity().setDidAnim(false)
        navigator.getActivity().setDictation(true)

        navigator.hideKeyboard()
        // The first callback shows the loading view after 300 ms on the calling thread's looper.
        // The second clears the dictation flag and refocuses the input.
        navigator.getActivity().checkPms({
            Handler().postDelayed({ viewModel.setLoadingVisible(true) }, 300)
        }) { navigator.getActivity().setDictation(false); navigator.focusInput();}
    }

    fun showPlanDetail() {
        viewModel.setEditPlan { getNavigator().editPlan(it, 2) }
    }

    fun resetDictation() {
        navigator.getActivity().setDidAnim(false)
        viewModel.stopSpeechInput()
    }

    fun closePage() { navigator.finishActivity() }

    fun getNavigator(): PlanInDayNavigator = navigator
    fun getViewModel(): PlanInDayViewModel = viewModel

    fun stopDictation() {
        navigator.getActivity().setDictation(false)
        navigator.focusInput()
        viewModel.setLoadingVisible(false)
    }


    fun onVoiceInput() {
        reload()
        // reload runs now and again when the callback fires, before the item is selected.
        viewModel.setToPosition {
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
    /**
     * resetDictation undoes both steps here.
     */
    fun onResume3() {
        viewModel.startSpeechInput()

        navigator.getActivity().setDidAnim(true)
    }

    fun onStop2() {
        navigator.focusInput()
        viewModel.resetInput()
    }

    fun onDestroy2() {
        viewModel.submitPlan()
    }

    fun onNextPlan() {
        navigator.getActivity().setDictation(false)
        viewModel.finishDictation {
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
