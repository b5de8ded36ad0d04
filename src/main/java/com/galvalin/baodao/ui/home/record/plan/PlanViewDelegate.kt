/*
 * Connects PlanViewModel to the screen. At construction it streams the view model's loading state
 * into the base loading view, bound to the loading model's lifecycle. It also fills the view
 * model's callbacks: relogin clears the app session, refresh completion stops the fragment's
 * spinner, and date clicks, calendar updates and dialogs go to the navigator. Its public methods
 * let the layout and fragment reload, jump to today, go back or switch the filter.
 */
package com.galvalin.baodao.ui.home.record.plan

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import java.util.Date

/**
 * 计划列表 清单操作
 */
class PlanViewDelegate constructor(
    val viewModel: PlanViewModel,
    private val navigator: PlanNavigator,
    loadingViewModel : CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel){

    /**
     * Used as the view model's reLogin action, so a relogin clears CacheManager.AppSession.
     */
    private object ResetLoadingAction : () -> Unit {
        override fun invoke() {
            CacheManager.AppSession.clear()
        }
    }

    init {
        viewModel.loadingState
            .toStream()
            .doOnNext { applyState(it) }
            .bindLifecycle(loadingViewModel).subscribe()

        viewModel.reLogin = ResetLoadingAction

        /**
         * 刷新结束
         */
        viewModel.refreshFinish = {
            navigator.planFragment.finishRefresh()
        }

        // Date click events are forwarded to navigateToDate, the same path that navigateToToday
        // takes.
        viewModel.getDateClickEvent()
            .toStream()
            .doOnNext{
                navigator.navigateToDate(it)
            }
            .bindLifecycle(loadingViewModel).subscribe()

        viewModel.setcal = {
            navigator.updateCalendar(it)
        }

        viewModel.showDialog = { dialog : DialogFragment, tag: String ->
            navigator.showDialog(dialog,tag )
        }
    }

    fun navigateToToday(){
        // Today's date is formatted as yyyy-MM-dd before being handed to the navigator.
        val stringDate = VeDate.getStringDate(Date(),"yyyy-MM-dd")
        navigator.navigateToDate(stringDate)
    }


    /**
     * 刷新月历清单
     */
    fun refreshPlans(){
        viewModel.reload()
    }


    /**
     * 返回上一页面
     */
    fun goBack(){
        navigator.openMonthPlan()
    }

    /**
     * 设置查看模式
     * @param mode true 普通 false 完成
     */
    fun setFilter(mode : Boolean){
        // Updates the view model's mode first and then moves the tab highlight to match it.
        viewModel.normalMode = mode

        navigator.planFragment.setTabSelected(mode)
    }

    /**
     * Has an empty body, so a retry request does nothing here.
     */
    override fun retry() {

    }

}
