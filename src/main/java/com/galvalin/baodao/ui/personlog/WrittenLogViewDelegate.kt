/*
 * Connects WrittenLogViewModel to the screen: on construction it streams the view model's loading
 * state into the shared loading view and installs the callbacks the view model invokes, routing
 * them through WrittenLogNavigator or clearing the cached session. Its public methods are entry
 * points for the activity and mostly forward a single call to the view model. Calendar data comes
 * back through callbacks that pass it to navigator.showDaysInCal.
 */
package com.galvalin.baodao.ui.personlog

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import java.util.Date

class WrittenLogViewDelegate(
    val viewModel: WrittenLogViewModel,
    val navigator: WrittenLogNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingStateLive.toStream().doOnNext {
            applyState(it)
        }.bindLifecycle(loadingViewModel).subscribe()
        // A re-login request only clears CacheManager.AppSession here; this callback does no
        // navigation.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.finish = {
            navigator.finishPage()
        }
        viewModel.lookImg = { imgs, position ->
            navigator.lookImgs(imgs, position)
        }
        viewModel.share = {
            navigator.shareToWx(it)
        }
        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.checkPic = { sel, config ->
            navigator.checkPic(sel, config)
        }
        // write is the one callback that bypasses the navigator's own methods and goes straight to
        // the activity.
        viewModel.write = {
            navigator.activity.write(it)
        }
    }

    /**
     *加载某一天的数据
     */
    internal fun loadDayWritesOn(date: Date, change2Select: Boolean) {
        viewModel.refreshDate(date, change2Select) {
            navigator.showDaysInCal(it)
        }
    }

    override fun retry() {

    }

    fun close() {
        navigator.finishPage()
    }

    fun bindSelectHandler() {
        viewModel.pickTime {
            navigator.activity.select(it)
        }
    }

    internal fun refreshLogs() {
        viewModel.sendTextComment()
    }

    fun showMonthView() {
        viewModel.sendGifComment()
    }

    fun showWeekView() {
        viewModel.showPicDialog()
    }

    fun showListView() {
        viewModel.shareToWeChat()
    }

    fun showDetailView() {
        viewModel.showGif()
    }

    internal fun loadDayWrites(isLoad: Boolean) {
        viewModel.refreshMonth(isLoad) {
            navigator.showDaysInCal(it)
        }
    }

    fun setMode(mode: Int) {
        if (mode == 1) {
            // Mode 1 is gated: toggleKeyboard runs only if checkCommentPermission takes its first
            // callback, and otherwise the VIP page opens. The return stops the unconditional
            // toggle below from running as well.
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
        viewModel.uploadPhotos(pathes)
    }

    fun uploadFile(filePath: String, duration: Long) {
        viewModel.uploadVoice(filePath, duration)
    }

}
