/*
 * Carries out the delegate's screen actions on the host activity: it shows dialogs through its
 * fragment manager and finishes it with or without a result.
 */
package com.galvalin.baodao.ui.editmyinfo.editsimpleinfo

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.customer.customerdetails.instans.Customer
import com.galvalin.baodao.utils.KeyboardUtils

class EditSimpleInfoNavigator(private val activity: EditSimpleInfoActivity) {


    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun finishWithOk(){
        activity.setResult(Activity.RESULT_OK)
        closeActivity()
    }

    /**
     * Hides the soft keyboard before finishing; both result-setting methods close through here.
     */
    fun closeActivity() {
        KeyboardUtils.hideKeyboard(activity)
        activity.finish()
    }

    fun finishWithCustomer(it: Customer) {
        // The customer travels back in the result intent under the key "cus".
        val intent = Intent().putExtra("cus",it)
        activity.setResult(Activity.RESULT_OK,intent)
        closeActivity()
    }
}
