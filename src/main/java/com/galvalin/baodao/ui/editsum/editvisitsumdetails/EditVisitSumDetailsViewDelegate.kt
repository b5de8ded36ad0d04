/*
 * Connects the visit summary details view model to its navigator and activity. At construction it
 * subscribes to the view model's loading state, feeding each state to applyState under
 * loadingViewModel's lifecycle, and fills the view model's callback properties with lambdas that
 * reach the navigator. The public methods, called by the screen, mix direct navigator calls with
 * view model calls, several of which come back through those lambdas, so they rely on init having
 * run first. Keyboard changes are often followed by a step delayed 300 ms on a Handler of the
 * calling thread.
 */
package com.galvalin.baodao.ui.editsum.editvisitsumdetails

import android.os.Handler
import android.widget.EditText
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class EditVisitSumDetailsViewDelegate(val viewModel: EditVisitSumDetailsViewModel, val navigator: EditVisitSumDetailsNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    /**
     * Starts false and flips on each toggleEditing call, choosing which branch runs.
     */
    private var editing=false

    /**
     * Retry requests from the loading view do nothing on this screen.
     */
    override fun retry() {}

    init {
        // bindLifecycle ties this subscription to loadingViewModel's lifecycle.
        viewModel.getLoadingState()
            .toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        with(viewModel){
            showDialog= { d, s-> navigator.showDialog(d,s) }
            // A re-login request only clears the cached app session; no navigation happens here.
            reLogin={ CacheManager.AppSession.clear()}
        }

        // The view model invokes these function properties as events; each lambda routes the event
        // to the navigator or to the activity.
        with(viewModel){
            lookImg={it,idx-> navigator.showImages(it, idx)}
            setVolume={ vol->navigator.activity.setVolume(vol)}
            refresh={ navigator.reloadData()}
            showKeyboard={ navigator.showKeyboard() }
            hideKeyboard={ navigator.hideKeyboard() }
            showDialog= { d, s-> navigator.showDialog(d,s) }
            // Runs when the view model signals the end of input: cancelAnimation clears the
            // animation flag and stops voice input, then hideEditor runs.
            mIatEnd= {
                this@EditVisitSumDetailsViewDelegate.cancelAnimation()
                this@EditVisitSumDetailsViewDelegate.hideEditor()
                navigator.setAnimated(false)
            }
            checkPic= { selector, selected->
                navigator.checkPictures(selector, selected)
            }
            addVisitTag= { pos ->  navigator.addVisitTag(pos)}
        }
    }

    fun hideEditor(){
        viewModel.showKeyboard()
        viewModel.setProgressVisible(false)
    }

    fun addImages(it: ArrayList<Img>) {
        viewModel.replaceImgs(it)
    }

    fun addImagePaths(it: ArrayList<String>) {
        viewModel.compressPic(it)
    }

    fun resetInput() {
        viewModel.hideKeyboard()
        viewModel.showPicPicker()
    }

    fun onBlackTap() {
        navigator.activity.black()
        viewModel.createNewPlan()
    }

    fun closeScreen() = navigator.addSecret()

    /**
     * Trace: first call, editing is false, so the keyboard hides and 300 ms later the add-tag
     * state turns on; editing becomes true, so the next call turns it off at once.
     */
    fun toggleEditing() {
        if (editing) {
            viewModel.showKeyboard()
            viewModel.updateAddTagState(false)
        } else {
            navigator.hideKeyboard()
            Handler().postDelayed({ viewModel.updateAddTagState(true) }, 300)
        }
        editing = !editing
    }

    fun choosePerson(){
        navigator.choosePerson()
    }

    /**
     * The 300 ms wait lets the keyboard hide before the flags reset and focus moves to etContent,
     * which is looked up on the activity at that moment and must exist then.
     */
    fun focusContent() {
        navigator.hideKeyboard()
        Handler().postDelayed({
            viewModel.setClearInputFlag(false)
            viewModel.updateAddTagState(false)
            viewModel.getActivity().findViewById<EditText>(R.id.etContent).requestFocus()
        }, 300)
    }

    fun exitEditing() {
        viewModel.showKeyboard()
        viewModel.updateAddTagState(false)
    }

    fun checkPermissions() {
        navigator.setAnimated(false)
        // The block runs only if checkPms calls it; the progress view appears 300 ms after the
        // keyboard hide request.
        navigator.activity.checkPms {
            viewModel.hideKeyboard()
            Handler().postDelayed({
                viewModel.setProgressVisible(true)
            }, 300)
        }
    }

    fun cancelAnimation() {
        navigator.setAnimated(false)
        viewModel.stopVoiceInput()
    }

    fun onPickerClosed() {
        cancelAnimation()
        navigator.hideKeyboard()
        // The screen finishes only when showExitDialog calls this block.
        viewModel.showExitDialog{ navigator.closeScreen() }
    }

    /**
     * The tag state is turned off and the input-clear flag set before the keyboard opens and focus
     * goes to the tag name field.
     */
    fun startEditing() {
        viewModel.updateAddTagState(false)
        viewModel.setClearInputFlag(true)
        navigator.showKeyboard()
        navigator.focusTagName()
    }

    /**
     * focusContent follows as soon as saveTag returns, not after any work saveTag starts has
     * finished.
     */
    fun resumeEditing() {
        viewModel.saveTag()
        focusContent()
    }

    fun openTagEditor() {
        navigator.hideKeyboard()
        viewModel.getDailyHourPicker()
    }

    fun refreshTags() {
        viewModel.showTimePicker()
    }

    fun showHistory() = viewModel.priorityPicker()

    fun startAnimation() {
        viewModel.startVoiceInput()
        navigator.setAnimated(true)
    }

    /**
     * The bean is logged as JSON with Logger.d, then returned with RESULT_OK, and the screen finishes.
     */
    fun onSumSelected() {
        cancelAnimation()
        navigator.hideKeyboard()
        viewModel.save {
            Logger.d(GsonUtil.toJson(it))
            navigator.returnUpdatedSum(it)
        }
    }

    fun onSumEdited() {
        navigator.hideKeyboard()
        // Unlike onSumSelected, this neither stops the voice animation nor logs, and it returns
        // with result code 102 instead of RESULT_OK.
        viewModel.save {
            navigator.returnSumWithCode(it)
        }
    }

    fun addVisit(it: SumRsp.SumBean.VisitsBean) {
        viewModel.addVisit(it)
    }

    fun removeVisitAt(pos: Int) {
        viewModel.updatePriority(pos)
    }

    fun updateVisit(it: SumRsp.SumBean.VisitsBean, pos: Int) {
        viewModel.replaceVisit(it, pos)
    }

    fun deleteVisitAt(pos: Int) {
        viewModel.lookImg(pos)
    }
}
