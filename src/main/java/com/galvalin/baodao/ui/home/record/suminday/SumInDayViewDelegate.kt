package com.galvalin.baodao.ui.home.record.suminday

import android.util.Log
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer
import java.util.Date

/**
 * Routes view-model events to the navigator and its sheet; both bindings end with
 * loadingViewModel's lifecycle.
 */
class SumInDayViewDelegate(
        val viewModel: SumInDayViewModel,
        private val navigator: SumInDayController,
        loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    override fun retry() {

    }

    init {
        viewModel.loadingState
                .toStream()
                .doOnNext(Consumer { applyState(it) })
                .bindLifecycle(loadingViewModel)
                .subscribe()

        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }

        viewModel.lookImg = { images, source ->
            navigator.openPhotoPreview(images, source)
        }

        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        // Dictation ended: the recording state is reset.
        viewModel.iatEnd = {
            resetLoading()
        }

        // A tapped row opens the detail editor for that existing summary.
        viewModel.goDetails = { stubSum ->
            navigator.openEditDetail(stubSum, 5, 1)
        }

        // Order matters: loading is reset (which stops the voice animation), then the editor closes.
        viewModel.showDeDialog = {
            resetLoading()
            closeEditor()
            navigator.sumFragment.setVoiceAnimating(false)
        }
    }

    /**
     * Positions 0 to 3 are the four priority buttons.
     */
    fun selectPosition(position: Int) {
        viewModel.updatePriority(position)
    }

    fun refreshData() {
        this.navigator.hideKeyboard()
        viewModel.loadSumsFromDb()
    }

    /**
     * Positions 1 to 3 are the plain, visit and recruit modes.
     */
    fun deleteAt(position: Int) {
        viewModel.updateMode(position)
    }

    fun dismissSheet() {
        resetLoading()
    }

    fun showPicker() {
        navigator.openCustomerList()
    }

    /**
     * Submits what was typed; the keyboard is hidden first.
     */
    fun beginSubmit() {
        viewModel.submitAndHide {
            this.navigator.hideKeyboard()
        }
    }

    fun resetLoading() {
        navigator.sumFragment.setVoiceAnimating(false)
        viewModel.stopListening()
        viewModel.setLoading(false)
    }

    fun closeEditor() {
        navigator.hideKeyboard()
        viewModel.resetState()
    }

    /**
     * Opens the day's summaries in the list editor.
     */
    fun loadMoreData() {
        navigator.openEditSum(viewModel.dateString)
    }

    /**
     * Shows or hides the priority buttons.
     */
    fun showDialog() {
        viewModel.toggleListening()
    }

    /**
     * Opens the input and the keyboard.
     */
    fun observeMessage() {
        viewModel.openEditor()
        navigator.showKeyboard()
    }

    fun loadPreviousPage() {
        viewModel.pickDate {
            navigator.selectDate(it)
        }
    }

    /**
     * Starts dictation; the voice animation runs until resetLoading.
     */
    fun switchToNextDay() {
        viewModel.setLoading(true)
        viewModel.startListening()
        this.navigator.sumFragment.setVoiceAnimating(true)
    }

    fun saveAndExit() {
        navigator.hideKeyboard()
        viewModel.resetState()
    }

    fun clearSelection() {
        viewModel.submitAndHide {
            navigator.hideKeyboard()
        }
    }

    /**
     * Leaves the visit or recruit mode for a plain summary.
     */
    fun confirmDelete() {
        viewModel.updateMode(1)
    }

    /**
     * The index goes to the detail editor as its "type".
     */
    fun observeDay(index: Int) {
        viewModel.createSum { bean, dayType ->
            navigator.openEditDetail(bean, index, dayType)
        }
    }

    fun selectDate(date: Date) {
        viewModel.setDate(date)
    }

    fun setDate(date: Date) {
        viewModel.changeDate(date)
    }

    fun deleteSum(item: SumRsp.SumBean) {
        viewModel.updateSum(item)
    }

    fun submitSum(sum: SumRsp.SumBean) {
        Log.v("AAAAAAA","DDDDDDDDDD2")
        viewModel.addSum(sum)
    }

}
