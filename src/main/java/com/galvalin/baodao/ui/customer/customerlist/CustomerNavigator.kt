/*
 * Routes customer-list screen actions to the owning CustomerActivity, and shows any dialog
 * fragment on that activity's support fragment manager under the caller's tag.
 */
package com.galvalin.baodao.ui.customer.customerlist

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3

class CustomerNavigator(val activity: CustomerActivity) {
    fun goDetails(it: Customer3) {
        activity.goDetails(it)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun addCustomer(tag: Int) {
        activity.addCustomer(tag)
    }
}
