/*
 * Holds the activity so the view delegate can call its methods.
 */
package com.galvalin.baodao.ui.customer.addcustomer

class ActivityNavigator(val activity: AddCustomerActivity) {

}
