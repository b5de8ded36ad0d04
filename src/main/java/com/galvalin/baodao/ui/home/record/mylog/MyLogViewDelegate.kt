/*
 * Connects MyLogViewModel to the screen in both directions. Its init block forwards the view
 * model's loading state to the shared loading UI. It also assigns the view model's callback
 * properties, most of them routed through MyLogNavigator and a few straight to its fragment. Since
 * these are set in init, they are in place as soon as the delegate exists. The public methods go
 * the other way, turning fragment actions into view-model or navigator calls.
 */
package com.galvalin.baodao.ui.home.record.mylog

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import java.util.Date

class MyLogViewDelegate(
    val viewModel: MyLogViewModel,
    private val navigator: MyLogNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    /**
     * The stream ends with loadingViewModel's lifecycle, not with this delegate.
     */
    init {
        //监听公共loading
        viewModel.getLoadingState()
            .toStream()
            .doOnNext {
                // applyState, inherited from BaseLoadingViewDelegate, receives every loading state
                // that is emitted.
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        // reLogin only clears CacheManager.AppSession; it triggers no navigation itself.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }

        viewModel.seePics = { imgs, pos ->
            navigator.showImages(imgs, pos)
        }

        viewModel.share = { req ->
            navigator.shareToWeChat(req)
        }

        //选择照片
        viewModel.checkPic = { sel, config ->
            navigator.showImageSelector(sel, config)
        }

        // This callback and comment go straight to the fragment rather than through a
        // navigator method.
        viewModel.itemClick = { index, date ->
            navigator.fragment.openEditDay(index, date)
        }

        // setCalColor passes a TeamWriteRsp and a flag for marking team dates. setCalColor2 passes
        // a list of DayWriteBean.
        viewModel.setCalColor = { bean, flag ->
            navigator.showTeamWrite(bean, flag)
        }

        viewModel.setCalColor2 = { list ->
            navigator.showDayWrites(list)
        }

        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        viewModel.seelog = { person, date ->
            navigator.showPersonDate(person, date)
        }

        viewModel.comment = {
            navigator.fragment.openComments()
        }

    }

    /**
     * goBack calls startChoosePerson(1) through showMyList.
     */
    fun goBack() {
        navigator.showMyList()
    }

    /**
     * openRecordPage calls startChoosePerson(2) through showTeamList.
     */
    fun openRecordPage() {
        navigator.showTeamList()
    }

    /**
     * refreshData reloads only via fetchShareInfo. Date changes use refreshData2 or
     * refreshByYearMonth instead.
     */
    fun refreshData(){
        viewModel.fetchShareInfo()
    }

    /**
     * A date picked in the picker scrolls both calendars to it.
     */
    fun bindDateListener() {
        viewModel.showTimePicker {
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

    /**
     * The list of image paths is forwarded to uploadPhotos as given.
     */
    fun uploadImages(pathes:ArrayList<String>){
        viewModel.uploadPhotos(pathes)
    }

}
