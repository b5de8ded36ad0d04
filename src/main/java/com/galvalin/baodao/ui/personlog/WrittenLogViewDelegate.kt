package com.galvalin.baodao.ui.personlog

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.livedata.bind
import java.util.Date

/**
 * Wires every view-model callback to the navigator once, at construction. Later events reach the
 * activity only through these.
 */
class WrittenLogViewDelegate(
    val viewModel: WrittenLogViewModel,
    val navigator: WrittenLogNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // Loading-state updates are tied to loadingViewModel's lifecycle and stop when it ends.
        viewModel.loadingLayout.bind().doOnNext {
            applyState(it)
        }.bindLifecycle(loadingViewModel).start()
        viewModel.setResetStateCallback {
            CacheManager.AppSession.resetState()
        }
        viewModel.setFinishCallback {
            navigator.finishPage()
        }
        viewModel.setLookImgCallback { imgs, position ->
            navigator.lookImgs(imgs, position)
        }
        viewModel.setShareCallback {
            navigator.shareToWx(it)
        }
        viewModel.setShowDialogCallback { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.setCheckPicCallback { sel, config ->
            navigator.checkPic(sel, config)
        }
        viewModel.setWriteCallback {
            navigator.activity.write(it)
        }
    }

    /**
     *加载某一天的数据
     */
    internal fun loadDayWritesOn(date: Date, isLoad: Boolean) {
        // The callback receives the day list for the given date and passes it to the calendar.
        viewModel.refreshDate(date, isLoad) {
            navigator.showDaysInCal(it)
        }
    }

    override fun retry() {

    }

    internal fun close() {
        navigator.finishPage()
    }

    internal fun bindSelectHandler() {
        viewModel.pickTime {
            navigator.activity.select(it)
        }
    }

    internal fun refreshLogs() {
        viewModel.submitComment()
    }

    internal fun showMonthView() {
        viewModel.submitGif()
    }

    internal fun showWeekView() {
        viewModel.showPicDialog()
    }

    internal fun showListView() {
        viewModel.share()
    }

    internal fun showDetailView() {
        viewModel.loadCommentGifs()
    }

    /**
     * Reloads through refreshMonth, with no date argument. The resulting list feeds the calendar
     * in the same way as loadDayWritesOn.
     */
    internal fun loadDayWrites(isLoad: Boolean) {
        viewModel.refreshMonth(isLoad) {
            navigator.showDaysInCal(it)
        }
    }

    /**
     * Mode 1 needs comment permission first. Without it the VIP page opens and the keyboard is
     * left as it is. Any other mode toggles straight away.
     */
    internal fun setMode(mode: Int) {
        if (mode == 1) {
            viewModel.checkCommentPermission({
                    viewModel.toggleKeyboard(mode)
            }, {
                //非会员，去开通会员
                navigator.openVip()
            })
            return
        }
        viewModel.toggleKeyboard(mode)
    }

    fun uploadPictures(pathes: java.util.ArrayList<String>) {
        viewModel.uploadImages(pathes)
    }

    fun uploadFile(filePath: String, duration: Long) {
        viewModel.uploadVoice(filePath, duration)
    }

}
