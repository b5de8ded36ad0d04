/*
 * Carries out the screen-level effects the edit-plan view model asks for, each by calling straight
 * into the wrapped EditPlanDetailsActivity: finishing, hiding or showing the keyboard, showing
 * dialogs, refreshing and returning the plan.
 */
package com.galvalin.baodao.ui.editplan.editplanindetails

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.KeyboardUtils

class EditPlanNavigator(val activity: EditPlanDetailsActivity) {
    
    fun finishActivity() {
        activity.finish()
    }

    fun applyStatusBar() {
        KeyboardUtils.hideKeyboard(activity)
    }

    fun applyTitleBar() {
        KeyboardUtils.showKeyboard(activity)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun returnPlan(plan: PlanRsp.PlanBean) {
        val intent = Intent()
        intent.putExtra("bean", plan)
        // The edited plan is returned under the extra "bean".
        activity.setResult(Activity.RESULT_OK, intent)
        finishActivity()
    }

    fun setDidAnim(b: Boolean) {
        activity.setDidAnim(b)
    }

    fun requestRefresh() {
        activity.refresh()
    }

}
