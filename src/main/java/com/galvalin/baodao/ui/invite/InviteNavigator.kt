/*
 * Carries out screen actions on the hosting InviteActivity for the delegate: closing it, hiding
 * the keyboard and showing dialogs.
 */
package com.galvalin.baodao.ui.invite

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.utils.KeyboardUtils

class InviteNavigator(private val activity: InviteActivity) {
    
    fun finishActivity() {
        hideKeyboard()
        activity.finish()
    }
    
    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity)
    }
    
    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }
    
}
