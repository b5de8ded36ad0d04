/*
 * Forwards navigation to MainActivity: fragment setup and tab switches call the activity's
 * methods, and dialogs are shown through its supportFragmentManager under the given tag.
 */
package com.galvalin.baodao.ui.home

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

// Navigator 封装了处理如何导航到不同的页面或者fragment
class HomeNavigator(private val activity: MainActivity) {

    fun showFragments(fragmentList:ArrayList<Fragment>){
        activity.initFragments(fragmentList)
    }

    fun switchFragment(index: Int){
        activity.switchFragment(index)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }
}
