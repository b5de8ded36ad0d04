/*
 * Connects TeamViewModel to the team screen. The init block subscribes to the loading and search
 * streams under a lifecycle and fills the view model's callbacks with TeamNavigator calls, so the
 * view model can open details, add to a group, show dialogs or clear the session without holding
 * the activity. The public methods switch search mode by clearing the list and moving keyboard and
 * edit focus.
 */
package com.galvalin.baodao.ui.team

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

/**
 * ViewDelegate，用来包裹View具体逻辑实现
 */
class TeamViewDelegate(viewModel: TeamViewModel, val navigator: TeamNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    val viewModel = viewModel

    init {
        viewModel.loadingStateLiveData.toStream().doOnNext { applyState(it) }.bindLifecycle(loadingViewModel).subscribe()
        viewModel.reLogin = ResetCallback

        // Each search text value sets refreshingLiveData: non-empty text such as "a" gives true,
        // and the "" posted by resetList gives false.
        viewModel.searchMemberLiveData.toStream().doOnNext { viewModel.refreshingLiveData.postValue(it != "") }.bindLifecycle(viewModel).subscribe()

        viewModel.addInGroup = {
            navigator.addToGroup(it)
        }
        viewModel.showDialog = { dialog,tag ->
            navigator.showDialog(dialog,tag)
        }
        viewModel.goDetails = {
            navigator.openDetails(it)
        }

    }




    /**
     * 是否进入搜索状态
     */
    public fun setSearching(b:Boolean) {
        viewModel.emptyVisibleLiveData.postValue(b)
        // Runs both when entering and when leaving search, so each switch starts from an empty
        // list and blank search text.
        resetList()
        if(b){
            KeyboardUtils.showKeyboard(navigator.activity)
            navigator.activity.getEditFocus()
        }else{
            KeyboardUtils.hideKeyboard(navigator.activity)
            navigator.activity.clearEditFocus()
        }
    }

    /**
     * 取消搜索
     */
    fun cancelSearch(){
        setSearching(false)
        // Leaving search also asks the view model to submit the new group, so cancelling does more
        // than change the view.
        viewModel.submitNewGroup()
    }

    /**
     * 清空列表显示
     */
    fun resetList(){
        viewModel.memberAdapterValue.setNewData(arrayListOf())
        viewModel.searchMemberLiveData.postValue("")
        viewModel.refreshingLiveData.postValue(false)
    }
    fun closeActivity(){
        KeyboardUtils.hideKeyboard(navigator.activity)
        navigator.activity.finish()
    }
    fun refresh(){
        viewModel.refresh()
    }
    fun search(it:String){
        viewModel.searchMembers(it)
    }

    override fun retry() {

    }

    // 重置时清除缓存
    private object ResetCallback : () -> Unit {
        /**
         * Clears the whole AppSession cache when the view model reports that the user must log in
         * again.
         */
        override fun invoke() {
            CacheManager.AppSession.clear()
        }
    }

}
