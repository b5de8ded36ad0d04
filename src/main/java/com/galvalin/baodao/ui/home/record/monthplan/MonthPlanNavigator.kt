/*
 * Forwards the view model's navigation requests to the owning MonthPlanFragment: dialogs go onto
 * the host activity's fragment manager, and screen changes go through the fragment's open methods.
 */
package com.galvalin.baodao.ui.home.record.monthplan

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.instans.PersonGroupRsp

class MonthPlanNavigator(private val planFragment: MonthPlanFragment) {

    fun showDialog(dialogFragment: DialogFragment, tag: String) {
        // activity!! throws if the fragment is not attached when a dialog is requested.
        dialogFragment.show(planFragment.activity!!.supportFragmentManager, tag)
    }

    fun openSendPersons(groupList: ArrayList<PersonGroupRsp>) {
        planFragment.openSendTeamPlan(groupList)
    }

    fun openSearch() {
        planFragment.openSearchPlan()
    }

    fun openDayPlan(it: String) {
        planFragment.openDayPlan(it)
    }
}
