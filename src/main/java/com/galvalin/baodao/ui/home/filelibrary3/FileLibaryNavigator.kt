/*
 * Forwards navigation requests to the file library fragment. Dialogs are shown through its
 * activity's fragment manager, which needs the fragment to be attached. Tab pages and reloads go
 * to the fragment itself.
 */
package com.galvalin.baodao.ui.home.filelibrary3

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class FileLibaryNavigator(val flFragment: FileLibaryFragment) {
    fun showDialog(dialog:DialogFragment,tag:String) {
        dialog.show(flFragment.activity?.supportFragmentManager!!,tag)
    }

    fun setPages(it: ArrayList<Fragment>) {
        flFragment.showTabs(it)
    }

    fun refresh() {
        flFragment.reloadCurrentTab()
    }
}
