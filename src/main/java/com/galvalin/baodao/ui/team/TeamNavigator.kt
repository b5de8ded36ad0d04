/*
 * Forwards navigation requests to TeamActivity and shows dialogs on its supportFragmentManager
 * under the caller's tag, so the delegate does no fragment handling itself.
 */
package com.galvalin.baodao.ui.team

import androidx.fragment.app.DialogFragment

class TeamNavigator(val activity: TeamActivity) {

    fun openDetails(id:String) {
        activity.goDetails(id)
    }
    fun addToGroup(id:String){
        activity.addInGroup(id)
    }
    fun showDialog(dialog: DialogFragment, tag:String){
        dialog.show(activity.supportFragmentManager, tag)
    }

}
