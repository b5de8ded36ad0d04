/*
 * Lets the view model act on MyFileChooseActivity without holding it: each call forwards to the
 * activity for closing, hiding the keyboard, ending refresh or load-more, showing dialogs and
 * previewing. The two return methods pack the chosen files into an Intent, set RESULT_OK and
 * finish the activity. Because they finish it, either one must be the last call made on a
 * navigator.
 */
package com.galvalin.baodao.ui.myfilechoose

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.orhanobut.logger.Logger
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.baodao.utils.KeyboardUtils
import java.util.ArrayList

class MyFileChooseNavigator(private val activity: MyFileChooseActivity) {
    fun close() {
        activity.finish()
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity)
    }

    fun finishRefresh(){
        activity.refreshFinish()
    }

    fun clearNoMoreData(){
        activity.resetNoMoreData()
    }

    fun showDialog(dialog: DialogFragment,tag:String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun preview(url:String,type:String){
        activity.preview(url,type)
    }

    fun finishLoadMore(noMoreData:Boolean){
        activity.loadMoreFinish(noMoreData)
    }

    fun returnCheckedFiles(checkList:ArrayList<File>){
        Logger.d(checkList.size.toString())
        val intent:Intent = Intent()
        // The list goes under "files"; returnFile puts its one file under "data" and, as a
        // one-item list, under "files" too, so either kind of caller gets it.
        intent.putParcelableArrayListExtra("files",checkList)
        activity.setResult(Activity.RESULT_OK,intent)
        close()
    }

    /**
     * Copies the nine fields of the filelibrary3 File into the filelibrary File type, so callers
     * reading "files" get the same type that returnCheckedFiles sends.
     */
    fun returnFile(it: com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File){
        val intent:Intent = Intent()
        intent.putExtra("data",it)
        intent.putParcelableArrayListExtra("files", arrayListOf(File(caseTypeId = it.caseTypeId, createTime = it.createTime, datumLibId = it.datumLibId,
            fileKey = it.fileKey, fileName = it.fileName, fileSize = it.fileSize, fileType = it.fileType, fileUrl = it.fileUrl, id = it.id)))
        activity.setResult(Activity.RESULT_OK,intent)
        close()
    }
}
