/*
 * Forwards plan-screen actions to whatever hosts PlanFragment: month-plan and calendar calls go to
 * either known activity type, date edits go to the fragment itself, and dialogs go to the
 * activity's fragment manager.
 */
package com.galvalin.baodao.ui.home.record.plan

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.main2.Main2Activity

class PlanNavigator(val planFragment: PlanFragment) {
    fun openMonthPlan() {
        // A host of any other type gets nothing, and any exception thrown here is swallowed.
        try {
            val act = planFragment.activity
            if (act is MainActivity) {
                act.showMonthPlan()
            } else if (act is Main2Activity) {
                act.showMonthPlan()
            }
        } catch (e: Exception) {
        }
    }

    fun navigateToDate(dateStr: String) {
        planFragment.openEditPlan(dateStr)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        // Requires the fragment to be attached; otherwise the !! throws.
        dialog.show(planFragment.activity!!.supportFragmentManager, tag)
    }

    fun updateCalendar(dates: HashMap<String, List<String>>) {
        try {
            val act = planFragment.activity
            if (act is MainActivity) {
                act.setcal(dates)
            } else if (act is Main2Activity) {
                act.setcal(dates)
            }
        } catch (e: Exception) {
        }
    }
}
