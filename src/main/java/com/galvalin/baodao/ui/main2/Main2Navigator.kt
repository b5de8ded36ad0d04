/*
 * Routes view-model requests to the hosting Main2Activity: it finishes the activity, shows dialogs
 * on its fragment manager and hands it fragments to set up.
 */
package com.galvalin.baodao.ui.main2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class Main2Navigator(private val activity: Main2Activity) {
    fun finishActivity(){
        activity.finish()
    }
    fun showDialog(dialog: DialogFragment, tag: String){
        dialog.show(activity.supportFragmentManager,tag)
    }
    fun addFragments(fragmentList:ArrayList<Fragment>){
        activity.initFragments(fragmentList)
    }
}
