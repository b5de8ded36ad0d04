/*
 * Gives the view delegate the hosting activity, for example to finish it.
 */
package com.galvalin.baodao.ui.privacyterms

class PrivacytermsNavigator(private val activity: PrivacytermsActivity){
    fun getActivity() = activity
}
