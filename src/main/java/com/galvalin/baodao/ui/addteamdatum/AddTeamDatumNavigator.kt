/*
 * Performs navigation against the activity it was built with. setResultAndFinish stores RESULT_OK
 * with the id under the "id" extra, then calls finishActivity, which hides the keyboard before
 * finishing.
 */
package com.galvalin.baodao.ui.addteamdatum

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.utils.KeyboardUtils

class AddTeamDatumNavigator(private val activity: AddTeamDatumActivity) {
    /**
     * 关闭当前 activity
     */
    fun finishActivity() {
        KeyboardUtils.hideKeyboard(activity)
        activity.finish()

    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun setResultAndFinish(id: String) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("id", id))

        finishActivity()
    }
}
