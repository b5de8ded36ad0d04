/*
 * Gives settings logic a handle on GroupSettingActivity for finishing, hiding the keyboard,
 * showing dialogs, focusing the editor, listing members, editing the group, and reporting a new
 * name back.
 */
package com.galvalin.baodao.ui.groupmanagement

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.groupmanagement.instans.GroupDetailsRsp
import com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS
import com.galvalin.baodao.utils.KeyboardUtils

class GroupSettingRouter(val activity: GroupSettingActivity) {
    fun finishActivity(){
        activity.finish()
    }

    fun hideKeyboard(){
        KeyboardUtils.hideKeyboard(activity)
    }

    fun showDialog(dialog : DialogFragment, tag:String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun setEditFocus(requestFocus : Boolean){
        activity.editFocus(requestFocus)
    }

    fun showPersons(persons : ArrayList<UserBaseInfoVOS>){
        activity.lookPersons(persons)
    }

    fun editGroup(group: GroupDetailsRsp,notice:String){
        activity.edit(group,notice)
    }

    /**
     * Sets result code 101 with the name but does not finish. Android hands the result to the
     * caller only once the activity finishes.
     */
    fun returnName(name:String){
        val intent = Intent()
        intent.putExtra("name",name)
        activity.setResult(101, intent)
    }
}
