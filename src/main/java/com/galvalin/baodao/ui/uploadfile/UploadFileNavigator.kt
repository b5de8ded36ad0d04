/*
 * Passes screen actions from the upload view logic to its activity: progress updates, result
 * codes, dialogs, newly added files and closing.
 */
package com.galvalin.baodao.ui.uploadfile

import android.app.Activity
import androidx.fragment.app.DialogFragment

class UploadFileNavigator(private val activity:UploadFileActivity) {
    fun finish(){
        activity.finish()
    }

    fun updateProgress(p: Int){
        activity.setProgressInt(p)
    }

    /**
     * Sets RESULT_OK before finishing, so the calling screen receives success.
     */
    fun finishWithResult() {
        activity.setResult(Activity.RESULT_OK)
        finish()
    }

    fun showDialog(df:DialogFragment,tag: String){
        df.show(activity.supportFragmentManager,tag)
    }

    /**
     * Sets RESULT_OK but leaves the screen open, unlike finishWithResult.
     */
    fun setResultOk(){
        activity.setResult(Activity.RESULT_OK)
    }

    fun addFile(path:String,type:Int){
        activity.addFile(path,type)
    }

    // 0 closes the screen, anything else opens the VIP page
    fun handleVipOrClose(index: Int) {
        if (index == 0) {
            finish()
        } else {
            activity.goVip()
        }
    }
}
