/*
 * Wraps the choose-group activity for screen actions: finishing, showing dialog fragments on its
 * fragment manager, and returning checked groups as an OK result under the "list" extra before
 * closing.
 */
package com.galvalin.baodao.ui.choosegroup

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp

class ChooseGroupNavigator(
    private val activity: ChooseGroupActivity
) {
    fun finish() {
        activity.finish()
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun finishWithSelection(filter: List<GroupRsp>) {
        val i = Intent()
        i.putExtra("list", filter as ArrayList<GroupRsp>)
        activity.setResult(Activity.RESULT_OK, i)
        finish()
    }

}
