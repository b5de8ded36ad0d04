package com.galvalin.baodao.ui.home.record

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.galvalin.baodao.ui.home.instans.SelecteMenu
import com.galvalin.baodao.ui.home.record.monthplan.MonthPlanFragment
import com.galvalin.baodao.ui.home.record.mylog.MyLogFragment
import com.galvalin.baodao.ui.home.record.plan.PlanFragment
import com.galvalin.baodao.ui.home.record.sum.SumFragment
import com.galvalin.baodao.ui.home.record.suminday.SumInDayFragment

/**
 * Holds one page a menu type, built on first use: 1 the month plan, 2 the summaries of a day (the
 * pages Main2Activity opens for the same types), 4 the summary list, 5 the plan list, any other the
 * team log.
 */
class RecordNavigator(private val fragment: RecordFragment) {

    val monthPlanFragment by lazy { MonthPlanFragment.newInstance() }

    val sumInDayFragment by lazy { SumInDayFragment.newInstance() }

    val sumFragment by lazy { SumFragment() }

    val planFragment by lazy { PlanFragment() }

    val myLogFragment by lazy {
        MyLogFragment.newInstance().setShowDialog { pop, tag -> fragment.showDialog(pop, tag) }
    }

    fun showPages(menus: List<SelecteMenu>) {
        val pages = ArrayList<Fragment>()
        menus.forEach {
            pages.add(
                when (it.type) {
                    1 -> monthPlanFragment
                    2 -> sumInDayFragment
                    4 -> sumFragment
                    5 -> planFragment
                    else -> myLogFragment
                }
            )
        }
        fragment.showPages(pages)
    }

    fun selectPage(position: Int) {
        fragment.selectPage(position)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        fragment.showDialog(dialog, tag)
    }
}
