/*
 * Holds the screen-level actions the delegate needs: finishing the activity, showing dialogs on
 * its fragment manager, and returning chosen ids and names.
 */
package com.galvalin.baodao.ui.sendteamplan.choosesendperson

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment

//选择选择人员导航器,关闭界面等界面操作
class ChooseSendPersonNavigator(private val activity: ChooseSendPersonActivity) {

    fun close() {
        activity.finish()
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun returnResult(ids: ArrayList<String>, names: ArrayList<String>) {
        Intent().apply {
            putExtra("ids", ids)
            putExtra("names", names)
            // Set before close so the caller gets RESULT_OK with both lists.
            activity.setResult(Activity.RESULT_OK, this)
            close()
        }
    }

}
