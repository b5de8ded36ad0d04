/*
 * Gives the list screen's logic one object for acting on its EditSumActivity: each method forwards
 * to an activity call, to KeyboardUtils with that activity, or to the activity's fragment manager
 * for dialogs. It holds only the activity reference, so calls must happen while that activity is
 * alive and on its main thread.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import android.app.Activity
import android.os.Handler
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.KeyboardUtils
import com.yuyh.library.imgsel.ISNav

class EditSumNavigator(val activity: EditSumActivity) {
    /**
     * Handler() binds to the calling thread's Looper; after 300 ms the keyboard opens and notifyBt
     * runs. The Boolean says whether the runnable was queued, not whether it ran.
     */
    fun notifyAfterDelay(): Boolean = Handler().postDelayed({
        KeyboardUtils.showKeyboard(activity);activity.notifyBt()
    }, 300)
    fun closeScreen()=activity.finish()
    fun addTagAt(at:Int)=activity.addVisitTag2(at)
    fun showDialog(dialog:DialogFragment, tag:String) =dialog.show(activity.supportFragmentManager,tag)
    fun setAnimated(got:Boolean)= activity.setDidAnim(got)
    fun openDetails(sum:SumRsp.SumBean)=activity.toDetails(sum)
    fun showImages(it:ArrayList<Img>, idx:Int)=activity.lookImgs(it,idx)
    fun focusTagName()=activity.getAddTagNameFoucus()
    fun hideKeyboard()=KeyboardUtils.hideKeyboard(activity)
    /**
     * Only the result code is set; the screen is not finished here, so closeScreen must follow for
     * the caller to receive it.
     */
    fun setResultOk()=activity.setResult(Activity.RESULT_OK)
    fun addVisitTag( idx:Int)=activity.addVisitTag(idx)
    fun showDaysInCalendar(setDaysInCal: ArrayList<DayWriteBean>)=activity.setDaysInCal(setDaysInCal)
    fun checkPictures(selector: ISNav, selected: Any)=activity.checkPic(selector, selected)

}
