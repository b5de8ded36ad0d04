/*
 * Wraps the editing activity so view-layer code can trigger keyboard, dialog, image-viewing,
 * tagging and closing actions through one object. Most methods forward a single call to the
 * activity or to KeyboardUtils. setResultAndFinish is the exception: it builds a result intent
 * before closing.
 */
package com.galvalin.baodao.ui.editsum.editsumindetails

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.KeyboardUtils
import com.yuyh.library.imgsel.ISNav

class EditSumDetailsNavigator(val activity: EditSumDetailsActivity) {
    fun setDidAnim(b: Boolean) {
        activity.setDidAnim(b);

    }

    fun focusAddTagName() {
      activity.getAddTagNameFoucus();
    }

    fun showSoftInput() {
        KeyboardUtils.showKeyboard(activity)

    }

    fun addVisitTag(position: Int) {
        activity.addVisitTag(position)
    }

    fun lookImgs(imgs: ArrayList<Img>, i: Int) {
        activity.lookImgs(imgs, i)
    }

    /**
     * The bean travels inside the intent, so SumRsp.SumBean must be a type putExtra accepts.
     */
    fun setResultAndFinish(it: SumRsp.SumBean) {
        val intent = Intent()
        intent.putExtra("bean", it)
        // The edited bean is returned under the "bean" extra, and then the activity finishes.
        activity.setResult(Activity.RESULT_OK, intent)
        // Closing goes through finish() below, so a change to how this screen closes applies here
        // too.
        finish()
    }

    fun checkPic(sel: ISNav, config: Any) {
        activity.checkPic(sel, config)
    }

    fun finish() {
        activity.finish()
    }

    fun hideSoftInput() {
        KeyboardUtils.hideKeyboard(activity)
    }

    fun refresh() {
        activity.refresh()
    }

    /**
     * The tag names the fragment inside the activity's support fragment manager.
     */
    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun addSecret() {
        activity.addSecret();
    }

}
