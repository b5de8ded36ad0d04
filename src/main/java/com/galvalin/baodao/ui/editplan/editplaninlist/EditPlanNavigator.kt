/*
 * Routes screen actions from other plan-editing code to EditPlanActivity, the only state it holds.
 * Each method forwards to an activity method, the fragment manager, the result code or
 * KeyboardUtils. No logic is added in between, so what happens depends on the activity. The
 * delayed variant schedules its work on a Handler rather than running it at once.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist

import android.app.Activity
import android.os.Handler
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.KeyboardUtils

class EditPlanNavigator(private val activity: EditPlanActivity) {

    fun getActivity(): EditPlanActivity {
        return activity
    }

    fun toDetails(bean: PlanRsp.PlanBean) {
        activity.toDetails(bean)
    }

    fun finishActivity() {
        activity.finish()
    }

    fun showDialog(fragment: DialogFragment, tag: String) {
        fragment.show(activity.supportFragmentManager, tag)
    }

    fun notifyButton() {
        activity.notifyBt()
    }

    fun setDidAnim(didAnim: Boolean) {
        activity.setDidAnim(didAnim)
    }

    fun setDaysInCal(days: ArrayList<DayWriteBean>) {
        activity.setDaysInCal(days)
    }

    fun setResultOk() {
        activity.setResult(Activity.RESULT_OK)
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity)
    }

    /**
     * The Handler is built with no arguments, so it posts to the calling thread's looper. After
     * 300 ms the runnable shows the keyboard first and then refreshes the button. The returned
     * Boolean is postDelayed's result, which tells whether the runnable was queued, not whether it
     * has run.
     */
    fun notifyButtonDelayed(): Boolean {
        return Handler().postDelayed(Runnable {
            KeyboardUtils.showKeyboard(getActivity()!!)
            getActivity()!!.notifyBt()
        }, 300)
    }


}
