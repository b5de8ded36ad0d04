/*
 * Lets transfer-screen logic close its activity and show dialogs through that activity's fragment
 * manager.
 */
package com.galvalin.baodao.ui.customer.transfer

import androidx.fragment.app.DialogFragment

class TransferCusNavigator(val activity: TransferCusActivity) {

    fun finishActivity() {
        activity.finish()
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

}
