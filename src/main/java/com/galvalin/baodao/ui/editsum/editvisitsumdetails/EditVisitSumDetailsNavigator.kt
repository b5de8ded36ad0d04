/*
 * Lets the visit summary details logic act on its activity: keyboard, dialogs, images, tag input,
 * voice animation flag and returning the edited summary to the caller. It holds only the activity,
 * so every call needs that activity alive.
 */
package com.galvalin.baodao.ui.editsum.editvisitsumdetails

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.KeyboardUtils
import com.yuyh.library.imgsel.ISNav

class EditVisitSumDetailsNavigator(val activity: EditVisitSumDetailsActivity) {
    fun addVisitTag( idx:Int)=activity.addVisitTag(idx)
    /**
     * Puts the summary under the extra "bean" with result code 102, then finishes; setResult runs
     * first so the result is attached before the screen closes.
     */
    fun returnSumWithCode(it: SumRsp.SumBean)=
        activity.setResult(102, Intent().apply { putExtra("bean", it) }).also { closeScreen() }
    fun closeScreen()=activity.finish()
    fun focusTagName()=activity.getAddTagNameFoucus()
    fun hideKeyboard()=KeyboardUtils.hideKeyboard(activity)
    fun reloadData()=activity.refresh()
    fun showKeyboard()=KeyboardUtils.showKeyboard(activity)
    fun setAnimated(got:Boolean)= activity.setDidAnim(got)
    fun showDialog(dialog:DialogFragment, tag:String) =dialog.show(activity.supportFragmentManager,tag)
    fun addSecret()=activity.addSecret()
    fun checkPictures(selector: ISNav, selected: Any)=activity.checkPic(selector, selected)
    fun choosePerson()=activity.choosePerson()
    /**
     * Same extra key as returnSumWithCode but with RESULT_OK, so the caller tells the two exits
     * apart by result code.
     */
    fun returnUpdatedSum(it: SumRsp.SumBean)=
        activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("bean", it)  }).also { closeScreen()}
    fun showImages(it:ArrayList<Img>, idx:Int)=activity.lookImgs(it,idx)


}
