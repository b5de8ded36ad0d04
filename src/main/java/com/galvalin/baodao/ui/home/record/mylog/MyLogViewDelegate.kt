package com.galvalin.baodao.ui.home.record.mylog

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.bind2Lifecycle
import com.galvalin.mvvm.ext.reactive.bind
import java.util.Date

/**
 * Routes view-model events to the navigator and fragment. Every callback is assigned here in init,
 * so none is set before the delegate exists.
 */
class MyLogViewDelegate(
    val viewModel: MyLogViewModel,
    private val navigator: MyLogNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    /**
     * Both streams end with loadingViewModel's lifecycle through bind2Lifecycle, not with this
     * delegate.
     */
    init {
        //监听公共loading
        viewModel.loadingLayout
            .bind()
            .doOnNext {
                applyState(it)
            }
            .bind2Lifecycle(loadingViewModel)
            .subscribe()

        viewModel.clearSessionAction = {
            CacheManager.AppSession.clear()
        }

        viewModel.imgCallback = { imgs, pos ->
            navigator.showImages(imgs, pos)
        }

        viewModel.shareCallback = { req ->
            navigator.shareToWeChat(req)
        }

        viewModel.editSumTrigger
            .bind()
            .doOnNext {
                navigator.editSum(it)
            }
            .bind2Lifecycle(loadingViewModel)
            .subscribe()

        //选择照片
        viewModel.checkPicCallback = { sel, config ->
            navigator.showImageSelector(sel, config)
        }

        // This callback and finishPageAction go straight to the fragment rather than through a
        // navigator method.
        viewModel.pickCallback = { index, date ->
            navigator.fragment.openEditDay(index, date)
        }

        viewModel.calColorCallback = { bean, flag ->
            navigator.showTeamWrite(bean, flag)
        }

        viewModel.monthWriteCallback = { list ->
            navigator.showDayWrites(list)
        }

        viewModel.showDialogCallback = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        viewModel.checkLogCallback = { person, date ->
            navigator.showPersonDate(person, date)
        }

        viewModel.finishPageAction = {
            navigator.fragment.openComments()
        }

    }

    /**
     * Same chooser as openRecordPage, but with mode 1 instead of 2.
     */
    fun goBack() {
        navigator.showMyList()
    }

    fun openRecordPage() {
        navigator.showTeamList()
    }

    fun refreshData(){
        viewModel.fetchShareInfo()
    }

    /**
     * editListener is only assigned when this is called, unlike the callbacks set in init.
     */
    fun bindDateListener() {
        viewModel.editListener={
            navigator.fragment.scrollToDate(it)
        }
    }

    fun selectDate(date: Date) {
        viewModel.refreshData2(date)
    }

    fun selectYearMonth(year: Int, month: Int) {
        viewModel.refreshByYearMonth(year,month)
    }

    override fun retry() {

    }

    fun uploadImages(pathes:ArrayList<String>){
        viewModel.uploadPhotos(pathes)
    }

}
