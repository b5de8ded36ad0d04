/*
 * Hosts the month calendar: a seven-column grid plus an optional daily-phrase panel. Its view
 * delegate is built when the fragment is constructed, by wrapping a MonthPlanViewModel over a
 * MonthPlanModel backed by RetrofitMonthPlanDataSource, together with a navigator and a loading
 * view model. The navigator calls back into openSearchPlan, openDayPlan and openSendTeamPlan to
 * start the other screens. On every resume, the fragment waits 500 ms, then asks the view model to
 * upload pending plans and re-reads the panel flag.
 */
package com.galvalin.baodao.ui.home.record.monthplan

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.RecycleViewGirdDivider
import com.galvalin.baodao.databinding.FragmentMonthplanBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
import com.galvalin.baodao.ui.searchplan.SearchPlanActivity
import com.galvalin.baodao.ui.sendteamplan.SendTeamPlanActivity
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.instans.PersonGroupRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseFragment
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.fragment_monthplan.*
import org.jetbrains.anko.support.v4.startActivity

/**
 * 描述 月计划fragment
 *
 */
class MonthPlanFragment : BaseFragment<FragmentMonthplanBinding>() {

    override val layoutId = R.layout.fragment_monthplan

    companion object {
        /**
         * Attaches an empty Bundle, so no arguments are passed.
         */
        fun newInstance(): MonthPlanFragment {
            val fragment = MonthPlanFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        binding.viewDelegate = viewDelegate
        // The MMKV key "APPT" defaults to 1 when it is absent, so the phrase panel shows until
        // this fragment's close dialog writes 0.
        if(MMKV.defaultMMKV().decodeInt("APPT",1)==1){
            clPhrase.visibility=View.VISIBLE
        }else{
            clPhrase.visibility=View.GONE
        }
        noPhrase.click {
            // Only when the prompt is dismissed does the code hide the panel, save 0 locally and
            // then push the setting through the view model. Because of this, onResume keeps the
            // panel hidden even if the remote update fails.
            val dialog=PromptDialog.newInstance("您关闭了每日一语后，可在“我的”-“设置” 中重新开启。","确定").setOnDismissCallback {
                clPhrase.visibility=View.GONE
                MMKV.defaultMMKV().encode("APPT",0)
                viewDelegate.getViewModel().updateDailyMessageSetting()
            }
            dialog.show(activity!!.supportFragmentManager,"info")
        }
        // Seven columns, so each row of the grid holds seven Day cells.
        val gridLayoutManager = GridLayoutManager(activity, 7)
        cal.layoutManager = gridLayoutManager
        // 日历格子之间的分割线
        val dividerItem = RecycleViewGirdDivider(activity, resources.getDimensionPixelSize(R.dimen.month_plan_divider), Color.parseColor("#E2EFFF"))
        cal.addItemDecoration(dividerItem)
        clPhrase.click {
            // The host is cast to MainActivity or Main2Activity. Any other host, or any exception
            // thrown while showing the phrase, is swallowed, and the tap does nothing.
            try{
                val act=activity
                if(act is MainActivity){
                    act.showPhrase()
                }else{
                    (act as Main2Activity).showPhrase()
                }
            }catch (e:Exception){}
        }
    }

    /**
     * The delegate's init block subscribes to loading state and sets the view model's callbacks,
     * so these are ready before initView runs.
     */
    override val viewDelegate = MonthPlanViewDelegate(
        MonthPlanViewModel(
            this,
            MonthPlanModel(
                RetrofitMonthPlanDataSource()
            )
        ), MonthPlanNavigator(this), CommonLoadingViewModel(this))


    fun openSearchPlan() {
        startActivity<SearchPlanActivity>()
    }

    fun openDayPlan(it: String) {
        // Opens the day screen with the date string and a fixed "type" of 1.
        startActivity<PlanInDayActivity>("date" to it,"type" to 1)
    }

    fun openSendTeamPlan(groupList: ArrayList<PersonGroupRsp>) {
        // The current user is parsed from the JSON stored under the MMKV key "user".
        val user= GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
        val realGroupList= arrayListOf<PersonGroupRsp>()
        groupList.forEach {
            // Leaves out the entry whose id equals the current user's id.
            if(it.id!=user.id)
                realGroupList.add(it)
        }
        val sb=StringBuffer()
        realGroupList.forEachIndexed { index, personGroupRsp ->
            sb.append(personGroupRsp.name)
            // The separator "、" goes only between names. For example, [Li, Wang] gives "Li、Wang",
            // a single name gets no separator, and an empty list gives "".
            if(index<realGroupList.size-1){
                sb.append("、")
            }
        }
        startActivity<SendTeamPlanActivity>("names" to sb.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // The delayed work runs 500 ms after resume. Any exception in it, such as one from a view
        // that is gone by then, is ignored.
        Handler().postDelayed({
            try{
                viewDelegate.getViewModel().uploadPendingPlans()
                if(MMKV.defaultMMKV().decodeInt("APPT",1)==1){
                    clPhrase.visibility=View.VISIBLE
                }else{
                    clPhrase.visibility=View.GONE
                }
            }catch (e:Exception){
            }
        },500)

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
