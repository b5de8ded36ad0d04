/*
 * Gives the view delegate a small set of screen actions, each forwarding to the owning activity's
 * finish, setResult, fragment manager or launch helpers.
 */
package com.galvalin.baodao.ui.filerecord.recorddetails

import android.app.Activity
import androidx.fragment.app.DialogFragment

class FileRecordDetailsNavigator(private val activity: FileRecordDetailsActivity) {

    fun finishScreen() {
        activity.finish()
    }

    fun finishWithOk() {
        activity.setResult(Activity.RESULT_OK)
        finishScreen()
    }

    fun setResultChanged() {
        // Sets the custom result code 101 rather than RESULT_OK, and leaves the screen open.
        activity.setResult(101)
    }

    fun openPersonPicker() {
        activity.sendForPerson()
    }

    fun showDialog(df: DialogFragment, tag: String) {
        df.show(activity.supportFragmentManager, tag)
    }

    fun openPreview(url: String, type: String) {
        activity.preview(url, type)
    }
}
