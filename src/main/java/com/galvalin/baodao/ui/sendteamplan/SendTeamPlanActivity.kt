/*
 * Screen for sending a team plan, built as an activity that hands its logic to a lazily created
 * delegate wired with a view model, repository, navigator and loading model. initView sets up the
 * status bar, a divider on the cal list and a horizontal, paged infos list whose page changes
 * switch the p1/p2 dot indicators. Results from the recipient picker (request 101) and the info
 * editor (request 102) are fed back into the view model. Each onResume reloads the days after a
 * short delay, and _instance points to the live activity between initView and onDestroy.
 */
package com.galvalin.baodao.ui.sendteamplan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.RecycleViewGirdDivider
import com.galvalin.baodao.databinding.ActivitySendTeamPlanBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.editmyinfo.editsimpleinfo.EditSimpleInfoActivity
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.photoview.RecyclerViewPageChangeListenerHelper
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.ChooseSendPersonActivity
import com.galvalin.baodao.ui.teamplanhis.TeamPlanHisActivity
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity

import kotlinx.android.synthetic.main.activity_send_team_plan.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class SendTeamPlanActivity : BaseActivity<ActivitySendTeamPlanBinding>() {

    override val layoutId = R.layout.activity_send_team_plan

    /**
     * This is lazy, so intent is read only when the delegate is first used; getStringExtra gives
     * null if the launcher put no "names" extra.
     */
    override val viewDelegate by lazy {
        SendTeamPlanViewDelegate(
                SendTeamPlanViewModel(
                        this,
                        SendTeamPlanRepository(
                                PlanDataSourceImpl()
                        ),
                        intent.getStringExtra("names")
                ),
                SendTeamPlanNavigator(this),
                CommonLoadingViewModel(this)
        )
    }


    override fun initView() {
        // This is cleared again in onDestroy, so _instance is non-null only while this screen is
        // alive.
        _instance = this
        binding.delegate = viewDelegate
        val barConfig = ImmersionBar.with(this)
        // reset drops any bar options set earlier, so only the fit-system-windows and dark-font
        // settings below take effect when init() commits them.
        barConfig.reset()
        barConfig.fitsSystemWindows(true)
        barConfig.statusBarDarkFont(true, 0.2f)
        barConfig.init()
        val divider = RecycleViewGirdDivider(this, resources.getDimensionPixelSize(R.dimen.divider_height),
                Color.parseColor("#E2EFFF"))
        cal.addItemDecoration(divider)

        btSendTeamPlan.click {
            startActivity<TeamPlanHisActivity>()
        }
        infos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The snap helper makes the list settle on one item per swipe, so the positions passed to
        // onPageSelected are whole pages.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(infos)
        infos.addOnScrollListener(RecyclerViewPageChangeListenerHelper(snapHelper, object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Only pages 0 and 1 have indicator dots; any other position leaves both dots as
                // they were.
                if (position == 0) {
                    p1.setBackgroundResource(R.drawable.blue_point_fill)
                    p2.setBackgroundResource(R.drawable.blue_point)
                } else if (position == 1) {
                    p1.setBackgroundResource(R.drawable.blue_point)
                    p2.setBackgroundResource(R.drawable.blue_point_fill)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {

            }

        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 101 comes from setPerson; the ids and names lists are applied together, and only
        // when the picker returned RESULT_OK.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            viewDelegate.viewModel.selectRecipients(
                    data!!.getStringArrayListExtra("ids"),
                    data.getStringArrayListExtra("names"))
        }
        // Request 102 comes from setTeacher; the info items are refreshed whatever the result code
        // is, so a cancelled edit also reloads them.
        if (requestCode == 102) {
            viewDelegate.viewModel.updateInfoItems()
        }
    }


    override fun onDestroy() {
        _instance = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation also runs this; Handler() posts to the current (main)
        // looper, so loadDays runs 500 ms later on the UI thread.
        Handler().postDelayed({
            viewDelegate.viewModel.loadDays()
        }, 500)
    }

    var days = arrayListOf<DayWriteBean>()


    fun goDayPlan(it: String) {
        // The given string is sent as the "date" extra, together with type 2.
        startActivity<PlanInDayActivity>("date" to it, "type" to 2)
    }

    fun setPerson() {
        // The current selectedIds go out as the "ids" extra, and the picker's answer returns
        // through onActivityResult as request 101.
        startActivityForResult<ChooseSendPersonActivity>(101, "ids" to viewDelegate.viewModel.selectedIds)
    }

    fun setTeacher() {
        startActivityForResult<EditSimpleInfoActivity>(102)
    }

    companion object {
        private var _instance: SendTeamPlanActivity? = null
    }
}
