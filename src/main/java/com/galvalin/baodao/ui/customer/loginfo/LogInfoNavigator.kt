/*
 * Wraps a LogInfoActivity so that callers can close it or show a dialog on its fragment manager.
 */
package com.galvalin.baodao.ui.customer.loginfo

import androidx.fragment.app.DialogFragment

class LogInfoNavigator(private val activity: LogInfoActivity){

    fun finish() {
        activity.finish()
    }
    fun showDialog(dialog:DialogFragment,tag:String){
        dialog.show(activity.supportFragmentManager,tag)
    }
}
