/*
 * Links EditPlanViewModel to the screen's navigator. The init block pipes loading state into
 * applyState and binds that subscription through loadingViewModel. It then assigns each view-model
 * callback to a navigator or session action. The public methods are entry points for the screen,
 * and most of them call straight into the view model. The save paths run saveAll first and act
 * only inside its completion block.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist

import android.os.Handler
import com.orhanobut.logger.Logger
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.instans.PlanRsp.PlanBean
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import java.util.Date

class EditPlanViewDelegate constructor(
        val viewModel: EditPlanViewModel,
        val navigator: EditPlanNavigator,
        loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        // Subscribed once at construction; bindLifecycle ties the stream to loadingViewModel
        // rather than to this delegate.
        viewModel.loadingState
                .toStream()
                .doOnNext {
                    applyState(it)
                }
                .bindLifecycle(loadingViewModel)
                .subscribe()

        // Re-login only clears the cached session; this delegate performs no navigation for it.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.setVolume={
            navigator.getActivity().setVolume(it)
        }
        viewModel.notifybt={
            navigator.notifyButton()
        }
        viewModel.showKeyboard={
            navigator.notifyButtonDelayed()
        }
        viewModel.hideKeyboard={
            navigator.hideKeyboard()
        }
        viewModel.showDialog={ d, t ->
            navigator.showDialog(d,t)
        }
        viewModel.mIatEnd={
            navigator.setDidAnim(false)
        }
        viewModel.editIndetails={
            navigator.toDetails(it)
        }
        viewModel.isDelete={
            navigator.setResultOk()
        }
    }

    override fun retry() {

    }

    /**
     * Mode 1 saves first, and only after that save does it set the OK result, refresh and stop the
     * speaking callback; any other mode stops the callback at once without saving.
     */
    fun changeMode(i: Int) {
        if (i == 1) {
            Logger.d("切换日历")
            viewModel.saveAll {
                navigator.setResultOk()
                viewModel.refresh()
                viewModel.stopSpeakingCallback(i)
            }

        }else{
            viewModel.stopSpeakingCallback(i)
        }
    }

    fun refresh() {
        viewModel.closeKeyboard()
        viewModel.showNoticeDialog()
    }

    fun onAddPlan() {
        navigator.getActivity().checkPms{
            viewModel.closeKeyboard()
            navigator.setDidAnim(true)
            // The footer appears 300 ms later, while voice input starts immediately.
            Handler().postDelayed({ viewModel.showFooter(true) },300)
            viewModel.startVoiceInput()
        }
    }

    fun onRetry() {
        viewModel.resetSelection()
    }

    fun resetState() {
        viewModel.openKeyboard()
        viewModel.showFooter(false)
        navigator.setDidAnim(false)
        viewModel.stopListening()
    }

    /**
     * The view model decides whether to finish; the keyboard is hidden before the activity closes.
     */
    fun reloadPlans() {
        viewModel.tryFinish {
            navigator.hideKeyboard()
            navigator.finishActivity()
        }

    }

    fun onShow() {
        viewModel.releaseSpeech()
    }

    fun onHide() {
        viewModel.onSpeakClick()
    }

    /**
     * Runs the same save path as changeMode(1), but only once the time picker calls back.
     */
    fun switchToCalendar() {
        viewModel.showTimePicker {
            Logger.d("切换日历")
            viewModel.saveAll {
                navigator.setResultOk()
                viewModel.refresh()
                viewModel.stopSpeakingCallback(1)
            }
        }
    }

    /**
     * Saves all and then finishes with an OK result.
     */
    fun resetAndRefresh() {
        viewModel.saveAll {
            navigator.setResultOk()
            navigator.finishActivity()
        }
    }

    fun loadDay(date: Date,isNext:Boolean) {
        viewModel.setDays(date,isNext) {
            navigator.setDaysInCal(it)
        }
    }

    fun selectPlan(plan: PlanBean) {
        viewModel.updateItem(plan)
    }

}
