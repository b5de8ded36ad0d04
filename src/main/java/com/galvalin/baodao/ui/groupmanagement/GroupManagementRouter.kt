/*
 * Lets group-management logic drive GroupManagementActivity without reaching into it: it shows
 * dialogs on its fragment manager, moves edit focus, forwards edited names, and sets the activity
 * result.
 */
package com.galvalin.baodao.ui.groupmanagement

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.utils.KeyboardUtils

class GroupManagementRouter(val activity: GroupManagementActivity) {
    fun showDialog(dialog : DialogFragment, tag:String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun close() {
        KeyboardUtils.hideKeyboard(activity)
        activity.finish()
    }

    fun setEditFocus(requestFocus : Boolean){
        activity.editFocus(requestFocus)
    }

    fun clearEditFocus(){
        activity.clearFocus()
    }

    /**
     * Only type 1 finishes the activity, using result code 102. Every other type sets 101 and
     * leaves it open. For example, returnResult(3, "abc") stores type 3 and id "abc", while
     * returnResult(2, "abc") stores only type 2.
     */
    fun returnResult(type:Int,id:String) {
        val intent = Intent()

        when(type){
            1->{
                intent.putExtra("type",1)
                activity.setResult(102,intent)
                close()
            }
            3->{
                intent.putExtra("type",3)
                intent.putExtra("id",id)
                activity.setResult(101, intent)
            }
            else->{
                intent.putExtra("type",type)
                activity.setResult(101, intent)
            }
        }
    }

    fun sendEditNotice(name:String){
        activity.notifyEdit(name)
    }
}
