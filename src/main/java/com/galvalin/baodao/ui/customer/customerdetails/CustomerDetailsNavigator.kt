/*
 * Gives the view delegate a narrow set of screen actions by forwarding each call to the
 * CustomerDetailsActivity it wraps. For showDialog and setResultOk it uses that activity's
 * fragment manager and result directly.
 */
package com.galvalin.baodao.ui.customer.customerdetails

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.customer.customerdetails.instans.Customer
import com.galvalin.baodao.ui.customer.customerdetails.instans.Daily
import com.yuyh.library.imgsel.ISNav

class CustomerDetailsNavigator(private val activity: CustomerDetailsActivity) {

    fun getActivity(): CustomerDetailsActivity {
        return activity
    }

    fun setResultOk() {
        // Sets the result to OK with no data; the screen that started this one receives it when
        // this one finishes.
        activity.setResult(Activity.RESULT_OK)
    }

    fun openEditCustomer() {
        activity.editCusDetails()
    }

    fun makeCall(phone: String) {
        activity.call(phone)
    }

    fun pickImage(nav: ISNav, config: Any) {
        activity.checkPic(nav, config)
    }

    fun openInfo(it: Daily) {
        activity.goInfo(it)
    }

    fun sendSms(phone: String) {
        activity.sms(phone)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun refreshDetails(it: Customer) {
        activity.refresh(it)
    }
}
