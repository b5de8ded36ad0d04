/*
 * Wraps VisitActivity so callers can hide the keyboard, finish the screen, show dialogs on its
 * support fragment manager, and forward refresh and person-selection calls.
 */
package com.galvalin.baodao.ui.visit

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.VisitsBean
import com.galvalin.baodao.utils.KeyboardUtils

class VisitNavigator(private val activity: VisitActivity) {
    fun navigateBack() {
        KeyboardUtils.hideKeyboard(activity)
    }

    fun finishActivity() {
        activity.finish()
    }

    fun setResult(bean: VisitsBean) {
        val data = Intent()
        // The bean goes back as RESULT_OK under the "bean" extra; finishActivity must still be
        // called for the caller to receive it.
        data.putExtra("bean", bean)
        activity.setResult(Activity.RESULT_OK, data)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun refresh() {
        activity.refresh()
    }

    fun selectPerson() {
        activity.selectperson()
    }
}
