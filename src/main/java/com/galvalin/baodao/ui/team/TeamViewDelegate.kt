package com.galvalin.baodao.ui.team

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.ext.lifecycle.bindToLifecycle
import com.galvalin.mvvm.ext.rx.bind

/**
 * ViewDelegate，用来包裹View具体逻辑实现
 */
class TeamViewDelegate(viewModel: TeamViewModel, val navigator: TeamNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    val viewModel = viewModel

    init {
        // Loading-state updates are bound to loadingViewModel's lifecycle, so they stop when it
        // ends.
        viewModel.loadingLayout.bind().doOnNext { applyState(it) }.bindToLifecycle(loadingViewModel).subscribe()
        viewModel.setResetCallback(ResetCallback)

        // The refresh indicator is on whenever the query is non-empty; posting "" from resetList
        // therefore also turns it off.
        viewModel.searchName.bind().doOnNext { viewModel.refreshing.postValue(it != "") }.bindToLifecycle(viewModel).subscribe()

        viewModel.setAddInGroup {
            navigator.addToGroup(it)
        }
        viewModel.setShowDialog { dialog,tag ->
            navigator.showDialog(dialog,tag)
        }
        viewModel.setGoDetails {
            navigator.openDetails(it)
        }

    }




    /**
     * 是否进入搜索状态
     */
    public fun setSearching(b:Boolean) {
        viewModel.emptyVisible.postValue(b)
        // Runs in both branches, so entering or leaving search always starts with an empty list
        // and an empty query.
        resetList()
        if(b){
            KeyboardUtils.showSoftInput(navigator.activity)
            navigator.activity.getEditFocus()
        }else{
            KeyboardUtils.hideSoftInput(navigator.activity)
            navigator.activity.clearEditFocus()
        }
    }

    /**
     * 取消搜索
     */
    fun cancelSearch(){
        setSearching(false)
        // Leaving search also submits the group, so cancelling is the step that commits it.
        viewModel.submitNewGroup()
    }

    /**
     * 清空列表显示
     */
    fun resetList(){
        viewModel.memberAdapter.setNewData(arrayListOf())
        viewModel.searchName.postValue("")
        viewModel.refreshing.postValue(false)
    }
    fun closeActivity(){
        KeyboardUtils.hideSoftInput(navigator.activity)
        navigator.activity.finish()
    }
    fun refresh(){
        viewModel.refresh()
    }
    fun search(it:String){
        viewModel.searchMembers(it)
    }

    /**
     * Intentionally empty: this screen offers no retry action.
     */
    override fun retry() {

    }

    // 重置时清除缓存
    private object ResetCallback : () -> Unit {
        override fun invoke() {
            CacheManager.clear()
        }
    }

}
