/*
 * Gives the delegate a narrow handle on LoginActivity: hiding the keyboard, placing the cursor in
 * the phone field, showing dialogs through its fragment manager, and moving to the main screen.
 */
package com.galvalin.baodao.ui.login

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvalin.baodao.utils.KeyboardUtils

class LoginNavigator(private val activity: LoginActivity){

    fun activity() = activity

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity)
    }

    fun notifyPhone() {
        activity.phoneNotify()
    }


    fun toMain(): FragmentActivity {
        LoginActivity.startMain(activity)
        return activity
    }

    fun showDialog(dialog: DialogFragment, tag: String){
        dialog.show(activity.supportFragmentManager, tag);
    }

}
