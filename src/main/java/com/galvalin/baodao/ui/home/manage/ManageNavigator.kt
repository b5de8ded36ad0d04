/*
 * Forwards a menu title from the delegate to the fragment's onMenuClick.
 */
package com.galvalin.baodao.ui.home.manage

class ManageNavigator(private val fragment: ManageFragment){

    fun navigate(title: String) {
        fragment.onMenuClick(title)
    }
}
