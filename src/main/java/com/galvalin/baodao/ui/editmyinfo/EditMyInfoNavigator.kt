/*
 * Forwards view-model requests to the edit-info activity. It marks the result OK before
 * refreshing, shows dialogs on the activity's fragment manager, and passes image-picker and
 * navigation calls straight through.
 */
package com.galvalin.baodao.ui.editmyinfo

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.yuyh.library.imgsel.ISNav

class EditMyInfoNavigator(val activity: EditMyInfoActivity)  {
    fun refreshAfterResult() {
        activity.setResult(Activity.RESULT_OK)
        activity.refresh()
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun checkPic(sel: ISNav, config: Any) {
        activity.checkPic(sel, config)
    }

    fun navigateTo(target: Int) {
        activity.goActivity(target)
    }
}
