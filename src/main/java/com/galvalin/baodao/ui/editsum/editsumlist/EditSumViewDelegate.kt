/*
 * Connects EditSumViewModel to the screen. The init block sends the view model's loading state
 * into applyState. It also fills the view model's callback slots with lambdas that forward to
 * EditSumNavigator or its activity. The public methods are entry points for UI events: most
 * forward to the view model, and some also drive the keyboard, the animation or the screen result
 * through the navigator. Several methods hide the keyboard first and show buttons or hints only
 * after a 300 ms Handler delay. editMode is the only state kept here.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import android.os.Handler
import com.orhanobut.logger.Logger
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import java.util.ArrayList
import java.util.Date

class EditSumViewDelegate(
    val viewModel: EditSumViewModel,
    private val navigator: EditSumNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    /**
     * Flipped only by toggleEditMode. It starts false, so the first toggle hides the keyboard and
     * shows the buttons after 300 ms, and the second toggle shows the keyboard and hides the
     * buttons again.
     */
    private var editMode: Boolean = false


    init {
        // Each emitted loading state goes to applyState from the base delegate, and bindLifecycle
        // ties the subscription to loadingViewModel.
        viewModel.loadingState.toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()


        // Fills the view model's callback properties so it can ask for navigation, dialogs, images
        // and results without holding the navigator itself.
        viewModel.run {
            // When the view model asks for a relogin, it runs ResetCacheAction, which clears
            // CacheManager.AppSession.
            reLogin = ResetCacheAction
            setVolume = {
                navigator.activity.setVolume(it)
            }
            lookImg = { imgs, oldPositionInAdapter ->
                navigator.showImages(imgs, oldPositionInAdapter)
            }
            showKeyboard = {
                navigator.notifyAfterDelay()
            }
            hideKeyboard = {
                navigator.hideKeyboard()
            }

            showDialog = { bsdFragment, tag ->
                Logger.d("viewModel.showDialog")
                navigator.showDialog(bsdFragment, tag)
            }

            mIatEnd = {
                navigator.setAnimated(false)
            }

            editIndetails = {
                navigator.openDetails(it)
            }

            checkPic = { imgSel, config ->
                navigator.checkPictures(imgSel, config)
            }

            addVisitTag = {
                navigator.addVisitTag(it)
            }

            addVisitTag2 = {
                navigator.addTagAt(it)
            }

            addVisitTag3 = { index, tagsBean ->
                navigator.activity.addVisitTag3(index, tagsBean)
            }

            isDelete = {
                navigator.setResultOk()
            }
        }
    }

    fun addPathes(pathes: ArrayList<String>) {
        viewModel.compressPhotos(pathes)
    }


    fun addPic2() {
        viewModel.setButtonVisible(false)
        Logger.d("addPic()")
        viewModel.hideKeyboard()
        viewModel.showPicPicker()
    }

    fun cancelEdit() {
        navigator.notifyAfterDelay()
        viewModel.setButtonVisible(false)
        viewModel.insertHashtag()
    }

    fun toggleEditMode() {
        if (editMode) {
            viewModel.showKeyboard()
            viewModel.setButtonVisible(false)
        } else {
            navigator.hideKeyboard()
            // Handler() binds to the calling thread's Looper, so this must run on a Looper thread.
            // The delay lets the keyboard hide before the buttons appear.
            Handler().postDelayed({
                viewModel.setButtonVisible(true)
            }, 300)
        }
        editMode = !editMode
    }


    fun enterEditMode() {
        navigator.hideKeyboard()
        Handler().postDelayed({
            viewModel.run {
                setInputFocused(false)
                setButtonVisible(true)
            }
        }, 300)
    }

    fun resetState() {
        viewModel.showKeyboard()
        viewModel.setButtonVisible(false)
    }

    fun requestPermissions() {
        // The block runs only if checkPms invokes it. It hides the buttons and keyboard, starts
        // the animation, shows the hint after 300 ms and starts voice input right away.
        navigator.activity.checkPms {
            viewModel.setButtonVisible(false)
            viewModel.hideKeyboard()

            navigator.setAnimated(true)
            Handler().postDelayed({ viewModel.setHintVisible(true) }, 300)
            viewModel.startVoiceInput()
        }
    }

    fun onDismiss() {
        // NoopAction is passed because nothing should follow the cancel here, unlike in
        // reloadData.
        viewModel.cancelEdit(NoopAction)
    }

    fun finishEdit() {
        viewModel.run {
            showKeyboard()
            setHintVisible(false)
        }

        navigator.setAnimated(false)
        viewModel.stopListening()
    }


    fun reloadData() {
        // The keyboard is hidden and the screen closed only when cancelEdit invokes this callback.
        viewModel.cancelEdit {
            navigator.run {
                hideKeyboard()
                closeScreen()
            }
        }
    }

    fun showSumEditor() {
        viewModel.run {
            setButtonVisible(false)
            setInputFocused(true)
        }

        navigator.run {
            notifyAfterDelay()
            focusTagName()
        }
    }


    fun save() {
        viewModel.releaseSpeech()
    }

    fun startRecording() {
        viewModel.saveTag()
        enterEditMode()
    }

    fun stopRecording() {
        viewModel.beginRefresh()
    }


    fun switchToCalendar() {
        // Same path as selectTab(1): the result is set OK, the date reloaded and endRefresh(1)
        // called, but only when saveSum calls back.
        viewModel.showTimePicker {
            Logger.d("切换日历")
            viewModel.saveSum {
                navigator.setResultOk()
                viewModel.reloadDate()
                viewModel.endRefresh(1)
            }
        }
    }

    fun switchToList() {
        viewModel.saveSum {
            navigator.run {
                setResultOk()
                closeScreen()
            }
        }
    }

    /**
     * Index 1 refreshes only after saveSum calls back. Any other index ends the refresh at once,
     * e.g. selectTab(0) calls endRefresh(0) with no save.
     */
    fun selectTab(pageIndex: Int) {
        if (pageIndex != 1) {
            viewModel.endRefresh(pageIndex)
        }

        if (pageIndex == 1) {
            Logger.d("切换日历")
            viewModel.saveSum {
                navigator.setResultOk()
                viewModel.reloadDate()
                viewModel.endRefresh(pageIndex)
            }
        }
    }

    fun editVisit(bean: SumRsp.SumBean.VisitsBean) {
        viewModel.addVisit(bean)
    }

    fun addVisit(bean: SumRsp.SumBean.VisitsBean) {
        viewModel.addVisitAndRefresh(bean)
    }




    fun setImages(imgs: ArrayList<Img>) {
        viewModel.updateImgs(imgs)
    }


    fun loadSumsByDate(date: Date, refresh: Boolean) {
        // Whatever updateDate hands to its callback goes straight to the calendar through
        // showDaysInCalendar.
        viewModel.updateDate(date, refresh) {
            navigator.showDaysInCalendar(it)
        }
    }

    override fun retry() {
    }

    fun updateSum(item: SumRsp.SumBean) {
        viewModel.replaceSum(item)
    }
}
