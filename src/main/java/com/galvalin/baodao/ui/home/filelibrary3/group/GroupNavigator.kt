package com.galvalin.baodao.ui.home.filelibrary3.group

import androidx.fragment.app.DialogFragment

import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp

class GroupNavigator  constructor(flFragment:GroupFragment) {
   val fragment :GroupFragment = flFragment

    fun showDialog(dialog : DialogFragment,tag : String){
        // Throws NullPointerException if the fragment is not attached to an activity.
        dialog.show(fragment.activity?.supportFragmentManager ?: throw NullPointerException(),tag)
    }

    fun openDetails(group: GroupRsp) {
        fragment.startFolderActivity(group)
    }
}
