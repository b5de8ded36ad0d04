/*
 * Connects EditSumDetailsViewModel to the navigator. At construction it feeds the view model's
 * loading states to applyState and fills the view model's callback slots with lambdas that reach
 * the navigator or the activity. After that, UI events enter through the public methods, which
 * mostly call the view model and sometimes the navigator. Speech input is tracked with the
 * activity's didAnim flag and the view model's listening state. Several steps wait 300 ms on a
 * Handler before changing visibility or focus.
 */
package com.galvalin.baodao.ui.editsum.editsumindetails

import android.os.Handler
import com.galvalin.baodao.R
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.customview.TitleEditText
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class EditSumDetailsViewDelegate(
    val viewModel: EditSumDetailsViewModel,
    val navigator: EditSumDetailsNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingState.toStream()
                .doOnNext(Consumer {
                    applyState(it)
                })
                .run {
                    // bindLifecycle ties this subscription to loadingViewModel, so applyState runs
                    // for each loading state only while that binding holds.
                    this.bindLifecycle(loadingViewModel).subscribe()
                }


        // These assignments let the view model trigger navigation, keyboard and dialog work
        // without holding the navigator itself.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }

        viewModel.lookImg = { imgs, i -> navigator.lookImgs(imgs, i) }
        viewModel.setVolume = {
            navigator.activity.setVolume(it)
        }

        viewModel.refresh = {
            navigator.refresh()
        }
        viewModel.showKeyboard = {
            navigator.showSoftInput()
        }
        viewModel.hideKeyboard = {
            navigator.hideSoftInput()
        }
        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        // When recognition ends, this stops listening, clears didAnim and shows the keyboard again
        // through resetEditing.
        viewModel.mIatEnd = {
            hideAnim()
            resetEditing()
            navigator.setDidAnim(false)

        }
        viewModel.checkPic = { sel, config -> navigator.checkPic(sel, config) }

        viewModel.addVisitTag = {
            navigator.addVisitTag(it)
        }
    }

    fun addVisit(vt: SumRsp.SumBean.VisitsBean) {
        viewModel.addVisit(vt)

    }

    fun setVisitPosition(position: Int) {
        viewModel.setPriority(position)
    }

    fun removeVisit(position: Int) {
        viewModel.previewImg(position)

    }

    override fun retry() {
    }

    /**
     * Flipped at the end of each toggleEditMode call. It starts false, so the first call hides the
     * keyboard and shows tags 300 ms later, and the second shows the keyboard and hides tags at
     * once.
     */
    private var editing: Boolean = false

    fun enterViewMode() {
        viewModel.setTagsVisible(false)
        viewModel.setInputVisible(true)
        navigator.showSoftInput()
        navigator.focusAddTagName()
    }

    public fun onVisitsChanged() {
        viewModel.toggleEditMode()

    }

    /**
     * setListening(true) runs only inside the checkPms callback, 300 ms after the keyboard is
     * asked to hide. Handler() with no argument posts to the looper of the thread running that
     * callback.
     */
    public fun requestPermissions() {
        navigator.setDidAnim(false)
        navigator.activity.checkPms {
            viewModel.hideKeyboard()
            val handler = Handler()
            handler.postDelayed({
                viewModel.setListening(true)
            }, 300)
        }
    }

    /**
     * Used by mIatEnd to bring the typing state back after speech input stops.
     */
    fun resetEditing() {
        viewModel.showKeyboard()
        viewModel.setListening(false)
    }

    fun hideAnim() {
        navigator.setDidAnim(false)
        viewModel.stopListening()
    }

    /**
     * Speech and keyboard are stopped first. navigator.finish runs only if confirmExit invokes the
     * lambda it receives.
     */
    fun onBack() {
        hideAnim()
        navigator.hideSoftInput()

        viewModel.confirmExit {
            navigator.finish()
        }
    }

    fun onCancel() {
        viewModel.saveTag()
        focusContent()
    }

    /**
     * The activity closes with a result only when saveSum passes a bean to its callback.
     */
    public fun selectSum() {
        hideAnim()
        navigator.hideSoftInput()
        viewModel.saveSum {
            navigator.setResultAndFinish(it)
        }
    }

    fun onAddSecret() {
        navigator.addSecret()
    }

    fun showVisitList() {
        navigator.hideSoftInput()
        viewModel.showHourDialog()
    }

    public fun addImgs(imgs: java.util.ArrayList<Img>) {
        viewModel.updateImgs(imgs)
    }

    public fun selectVisitTag(position: Int) {
        viewModel.setPermissions(position)
    }

    /**
     * Starts speech and sets didAnim true; hideAnim undoes both.
     */
    fun onResume2() {
        viewModel.startSpeech()
        navigator.setDidAnim(true)
    }

    public fun toggleEditMode() {
        if (editing) {
            viewModel.showKeyboard()
            viewModel.setTagsVisible(false)
        } else {
            navigator.hideSoftInput()
            Handler().postDelayed({
                viewModel.setTagsVisible(true)
            }, 300)
        }
        editing = !editing
    }

    fun exitEditMode() {
        viewModel.showKeyboard()
        viewModel.setTagsVisible(false)
    }

    /**
     * The lambda looks up etContent through viewModel.activity and gives it focus after input and
     * tags are hidden.
     */
    public fun focusContent() {
        navigator.hideSoftInput()
        Handler().postDelayed({
            viewModel.setInputVisible(false)
            viewModel.setTagsVisible(false)
            viewModel.activity.findViewById<TitleEditText>(R.id.etContent).requestFocus()
        }, 300)
    }

    public fun addPaths(pathes: java.util.ArrayList<String>) {
        viewModel.compressPhotos(pathes)
    }

    public fun save() {
        viewModel.hideKeyboard()
        viewModel.showPicDialog()
    }

    fun updateVisit(vt: SumRsp.SumBean.VisitsBean, it: Int) {
        viewModel.replaceVisit(vt, it)
    }

}
