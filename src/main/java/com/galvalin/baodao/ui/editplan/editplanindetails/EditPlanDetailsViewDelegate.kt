/*
 * Sits between the screen and EditPlanDetailsViewModel. Its init block subscribes to loading
 * states and fills the view model's callback slots, so the view model can reach the navigator for
 * refreshes, keyboard and status bar changes, dialogs and the end of speech input. Its public
 * methods, called by the activity and layout bindings, mostly forward edits to the view model.
 * onPressDown starts listening before the pulse; onPressUp stops the pulse before listening.
 * savePlan and goBack call onPressUp and restore the status bar before handing off.
 */
package com.galvalin.baodao.ui.editplan.editplanindetails

import android.os.Handler
import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class EditPlanDetailsViewDelegate constructor(
    val viewModel: EditPlanDetailsViewModel,
    val navigator: EditPlanNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    override fun retry() {

    }

    init {
        val loadingStream = viewModel.loading
            .toStream()
            .doOnNext(Consumer<LoadingState> { loadingState ->
                this.applyState(loadingState)
            })
        // The subscription is bound to loadingViewModel's lifecycle; subscribe() exists only to
        // drive doOnNext into applyState.
        loadingStream.bindLifecycle(loadingViewModel).subscribe()
        // The view model's reLogin slot now clears CacheManager.AppSession when invoked.
        this.viewModel.reLogin = ResetRecordingAction
        viewModel.setOnIntSelected {
            navigator.activity.setVolume(it)
        }
        viewModel.refreshAction = {
            navigator.requestRefresh()
        }
        viewModel.showKeyboardAction = {
            navigator.applyTitleBar()
        }
        viewModel.hideKeyboardAction = {
            navigator.applyStatusBar()
        }
        viewModel.showDialogAction = { it, s ->
            navigator.showDialog(it, s)
        }
        // When speech input ends, the handler stops listening, shows the keyboard again and stops
        // the pulse.
        viewModel.iatEndAction = {
            onPressUp()
            resetRecordState()
            navigator.setDidAnim(false)
        }
    }

    object ResetRecordingAction : (() -> Unit) {
        override fun invoke() {
            CacheManager.AppSession.clear()
        }
    }

    /**
     * Clears the listening flag and the pulse first. Only after permission is granted does it hide
     * the keyboard and, 300 ms later, turn the view model's animation on.
     */
    fun startRecordWithPermission() {
        viewModel.listening.postValue(false)
        navigator.setDidAnim(false)
        this.navigator.activity.checkPms {
            viewModel.hideKeyboard()
            Handler().postDelayed({
                viewModel.setDidAnim(true)
            }, 300)
        }
    }

    /**
     * Stops recording first, then hands the plan that savePlan delivers to navigator.returnPlan.
     */
    fun savePlan() {
        onPressUp()
        navigator.applyStatusBar()
        viewModel.savePlan {
            navigator.returnPlan(it)
        }
    }

    /**
     * Stops recording and restores the status bar; the activity finishes only from the callback
     * that confirmExit invokes.
     */
    fun goBack() {
        onPressUp()
        navigator.applyStatusBar()
        viewModel.confirmExit {
            navigator.finishActivity()
        }
    }

    fun applyStatusBar() {
        navigator.applyStatusBar()
    }

    fun updatePriority(i: Int) {
        viewModel.updatePriority(i)
    }

    fun updatePermissions(v: Int) {
        viewModel.updatePermissions(v)
    }

    fun updatePlanType(v: Int) {
        viewModel.updatePlanType(v)
    }

    fun showNoticePicker() {
        viewModel.hideKeyboard()
        viewModel.showNoticePicker()
    }

    fun clearNoticeTime() {
        viewModel.clearNoticeTime()
    }

    fun updateStatus(v: Int) {
        viewModel.updateStatus(v)
    }

    fun toggleListening() {
        viewModel.toggleListening()
    }

    fun onPressDown() {
        viewModel.startListening()
        navigator.setDidAnim(true)
    }

    /**
     * Called from several paths (save, back and end of input), so it can run when nothing is being
     * recorded.
     */
    fun onPressUp() {
        navigator.setDidAnim(false)
        viewModel.stopListening()
    }

    fun resetRecordState() {
        viewModel.showKeyboard()
        viewModel.setDidAnim(false)
    }

}
