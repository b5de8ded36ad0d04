/*
 * Wraps MessageActivity so the view delegate can trigger screen-level actions without holding the
 * activity. Each method forwards a single call to the activity.
 */
package com.galvalin.baodao.ui.message

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.instans.LineData
import com.galvalin.baodao.ui.message.instans.Notice

class MessageNavigator(private val activity: MessageActivity) {
    fun close(){
        activity.finish()
    }
    fun openSettings(){
        activity.goSetting()
    }
    /**
     * Reached through the view model's loadMoreFinish callback, which MessageViewDelegate
     * installs.
     */
    fun finishLoadMore(){
        activity.loadMoreFinish()
    }
    fun showLine(lineData: LineData){
        activity.setLineData(lineData)
    }
    /**
     * The dialog is added to the activity's supportFragmentManager under tag, so the same tag can
     * find it there later.
     */
    fun showDialog(dialog: DialogFragment, tag :String){
        dialog.show(
            activity.supportFragmentManager,
            tag
        )
    }
    fun openNotice(it: Notice){
        activity.go(it)
    }
    fun openPersonDetails(id: String, name : String){
        activity.personDetails(id, name)
    }

}
