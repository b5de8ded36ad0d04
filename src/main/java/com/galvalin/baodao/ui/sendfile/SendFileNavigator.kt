/*
 * Forwards screen actions to the SendFileActivity it was given, so dialogs, progress and
 * navigation all act on that one activity.
 */
package com.galvalin.baodao.ui.sendfile

import android.app.Activity
import androidx.fragment.app.DialogFragment

class SendFileNavigator(private val activity: SendFileActivity) {
    fun finish() {
        activity.finish()
    }

    fun finishOk() {
        // The result is set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
            finish()
    }

    fun showDialog(df: DialogFragment, tag: String) {
        df.show(activity.supportFragmentManager, tag)
    }

    fun addFile(file: String, i: Int) {
        activity.addFile(file,i)
    }

    fun updateProgress(i: Int) {
        activity.setProgressInt(i)
    }

    fun choosePerson(toUserIds: java.util.ArrayList<String>) {
        activity.choosePerson(toUserIds)
    }
    fun handleResult(i: Int) {
        // Zero only closes the screen; any other value calls goVip.
        if (i ==0){
            finish()
        }else{
            activity.goVip()
        }
    }

}
