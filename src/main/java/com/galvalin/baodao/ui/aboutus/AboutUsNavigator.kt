/*
 * Holds the activity so the delegate can call setPhone, callKf and finish.
 */
package com.galvalin.baodao.ui.aboutus

class AboutUsNavigator(val activity: AboutUsActivity)  {
}
