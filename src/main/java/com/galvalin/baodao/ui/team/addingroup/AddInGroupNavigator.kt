/*
 * Wraps AddInGroupActivity so callers can close it, optionally reporting RESULT_OK, and show
 * dialogs on its fragment manager.
 */
package com.galvalin.baodao.ui.team.addingroup

import android.app.Activity
import androidx.fragment.app.DialogFragment

class AddInGroupNavigator(private val activity: AddInGroupActivity) {
    fun finish() = activity.finish()
    fun getActivity() = activity
    fun finishWithOk() {
        // Set before finishing so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        finish()
    }

    /**显示对话框*/
    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(this.activity.supportFragmentManager, tag)
    }

}
