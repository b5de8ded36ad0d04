/*
 * Routes UI actions for the plan-in-day screen to its activity or to KeyboardUtils through one
 * object. Callers use it to close the screen, report a result, show or hide the keyboard, scroll,
 * show dialogs, and pass on plan edits or item selections.
 */
package com.galvalin.baodao.ui.planinday

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.KeyboardUtils

class PlanInDayNavigator(private val activity: PlanInDayActivity) {

    fun getActivity(): PlanInDayActivity {
        return activity
    }

    fun finishActivity() {
        activity.finish()
    }

    /**
     * Call this before finishActivity, because Android delivers only a result that is set before
     * the activity finishes.
     */
    fun setResultOk() {
        activity.setResult(Activity.RESULT_OK)
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity)
    }

    /**
     * Focuses the edit field first, so the keyboard that opens next types into it.
     */
    fun focusInput() {
        activity.focusEt(true)
        KeyboardUtils.showKeyboard(activity)
    }

    fun scrollToTop() {
        activity.toTop()
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun editPlan(plan: PlanRsp.PlanBean, position: Int) {
        activity.editPlan(plan, position)
    }

    fun selectItem(item: String) {
        activity.select(item)
    }
}
