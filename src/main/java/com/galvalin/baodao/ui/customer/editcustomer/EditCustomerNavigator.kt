/*
 * Carries out navigation for the delegate: it hands an edited customer back as the activity's OK
 * result and opens the sub-editor through the activity.
 */
package com.galvalin.baodao.ui.customer.editcustomer

import android.app.Activity
import android.content.Intent
import com.galvalin.baodao.ui.customer.customerdetails.instans.Customer

class EditCustomerNavigator (val activity: EditCustomerActivity) {

    /**
     * 返回修改后的客户信息
     */
    fun returnCustomer(it: Customer) {
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply { putExtra("", it)})
    }
    /**
     * 跳转到编辑页面
     */
    fun openActivity(type:Int){
        activity.goActivity(type)
    }
}
