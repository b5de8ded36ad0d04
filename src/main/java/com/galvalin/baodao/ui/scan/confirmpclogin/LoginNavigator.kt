/*
 * Performs the screen's page actions: finishing the activity, and showing a dialog fragment with
 * the activity's support fragment manager under a given tag.
 */
package com.galvalin.baodao.ui.scan.confirmpclogin

import androidx.fragment.app.DialogFragment

class LoginNavigator(private val activity: ConfirmPcLoginActivity){
    fun finishActivity() {
        activity.finish()
    }
    fun showDialog(dialog: DialogFragment, tag: String){
        dialog.show(activity.supportFragmentManager, tag)
    }

}
