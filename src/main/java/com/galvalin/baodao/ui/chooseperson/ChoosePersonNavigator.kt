/*
 * Lets callers act on a ChoosePersonActivity, finishing it, showing dialogs or calling goVip and
 * cuijiaodh, without touching the activity directly; both result-reporting paths set RESULT_OK
 * before closeActivity.
 */
package com.galvalin.baodao.ui.chooseperson

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.DialogFragment

class ChoosePersonNavigator(val activity: ChoosePersonActivity) {
    fun handleVipResult(result: Int) {
        // A result of 0 closes the screen; any other value opens the VIP path instead.
        if (result == 0) {
            closeActivity()
        } else {
            activity.goVip()
        }
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun urge() {
        activity.cuijiaodh()
    }

    fun finishWithOk() {
        activity.setResult(Activity.RESULT_OK)
        closeActivity()
    }

    fun finishWithResult(returePersonsIntent: Intent) {
        activity.setResult(Activity.RESULT_OK, returePersonsIntent)
        closeActivity()
    }

    fun closeActivity() {
        activity.finish()
    }
}
