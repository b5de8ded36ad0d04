/*
 * Wraps FileSearchResultActivity so callers can finish it, end load-more, show dialogs, send files
 * or open previews through one object.
 */
package com.galvalin.baodao.ui.filerecord.searchresult

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.filelibrary.instans.File

class SearchResultNavigator(private val activity: FileSearchResultActivity) {
    fun finish() {
        //返回
        activity.finish()
    }

    fun loadMoreFinish(){
        activity.loadMoreFinish()
    }

    fun finishWithResult(){
        // Sets result code 101 but does not finish the activity.
        activity.setResult(101)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager,tag)
    }

    fun sendFiles(files:ArrayList<File>){
        activity.sendFile(files)
    }

    fun preview(url: String,type:String) {
        activity.preview(url,type)
    }
}
