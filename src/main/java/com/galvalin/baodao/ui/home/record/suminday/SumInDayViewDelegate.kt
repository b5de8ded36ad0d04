package com.galvalin.baodao.ui.home.record.suminday

import android.os.Handler
import android.util.Log
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.mvvm.ext.binding.lifecycle
import com.galvalin.mvvm.ext.livedata.ObservableBinder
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
        ObservableBinder
                .bind(viewModel.loadingLayout)
                .doOnNext(Consumer { applyState(it) })
                .lifecycle(loadingViewModel)
                .start()

        viewModel.setResetAction {
            CacheManager.clear()
        }

        viewModel.setOnImagesSelected { images, source ->
            navigator.onImagesSelected(images, source)
        }

        ObservableBinder
                .bind(viewModel.editSumTrigger)
                .doOnNext(Consumer {
                    navigator.editSum(it)
                })
                .lifecycle(loadingViewModel)
                .start()

        viewModel.setOnDialogResult { dialog, tag ->
            navigator.onDialogResult(dialog, tag)
        }

        viewModel.setOnRefresh {
            navigator.sheet.refresh()
        }

        viewModel.setOnSumClicked { stubSum ->
            navigator.openSum(stubSum, 5, 1)
        }

        // Order matters: loading is reset (which disables the sheet), then the editor closes and
        // editing is switched off.
        viewModel.setOnReload {
            resetLoading()
            closeEditor()
            navigator.sheet.setEnabled(false)
        }
    }

    fun selectPosition(position: Int) {
        viewModel.selectPosition(position)
    }

    fun refreshData() {
        this.navigator.dismissSheet()
        viewModel.reload()
    }

    fun deleteAt(position: Int) {
        viewModel.deleteAt(position)
    }

    fun dismissSheet() {
        navigator.dismissSheet()
    }

    fun showPicker() {
        navigator.openPicker()
    }

    /**
     * Any open sheet is dismissed before a new one is shown; it stays disabled until
     * switchToNextDay enables it.
     */
    fun beginSubmit() {
        this.navigator.sheet.setEnabled(false)
        this.navigator.sheet.setVisible(true)
        this.navigator.dismissSheet()
        this.navigator.sheet.show(
                isLoading = {
                    Handler().postDelayed({
                        viewModel.setEditing(true)
                    }, 300)
                },
                onDismiss = {
                    this.navigator.sheet.setVisible(false)
                    this.navigator.closeEditor()
                })
    }

    fun resetLoading() {
        navigator.sheet.setEnabled(false)
        viewModel.resetLoading()
    }

    fun closeEditor() {
        navigator.sheet.setVisible(false)
        navigator.closeEditor()
        viewModel.setEditing(false)
    }

    fun loadMoreData() {
        viewModel.loadMoreData()
    }

    fun showDialog() {
        navigator.showDialog()
    }

    /**
     * Messages reach the navigator only once this has been called.
     */
    fun observeMessage() {
        viewModel.setOnMessage {
            navigator.showMessage(it)
        }
    }

    fun loadPreviousPage() {
        viewModel.loadPreviousPage()
    }

    /**
     * The sheet is enabled only after the day has been switched.
     */
    fun switchToNextDay() {
        viewModel.switchToNextDay()
        this.navigator.sheet.setEnabled(true)
    }

    fun saveAndExit() {
        navigator.closeEditor()
        viewModel.saveAndExit()
    }

    fun clearSelection() {
        viewModel.clearSelection()
    }

    /**
     * The sheet is hidden at once but dismissed only from the callback passed to confirmDelete.
     */
    fun confirmDelete() {
        this.navigator.sheet.setVisible(false)
        viewModel.confirmDelete {
            navigator.dismissSheet()
        }
    }

    /**
     * The index is captured when this is called, not when the listener fires.
     */
    fun observeDay(index: Int) {
        viewModel.setOnSumEdited { bean, dayType ->
            navigator.openSum(bean, index, dayType)
        }
    }

    fun selectDate(date: Date) {
        viewModel.selectDate(date)
    }

    fun setDate(date: Date) {
        viewModel.setDate(date)
    }

    fun deleteSum(item: SumRsp.SumBean) {
        viewModel.deleteSum(item)
    }

    fun submitSum(sum: SumRsp.SumBean) {
        Log.v("AAAAAAA","DDDDDDDDDD2")
        viewModel.submitSum(sum)
    }

}
