/*
 * Gives the view delegate a narrow set of screen actions, each forwarded to the WrittenLogActivity
 * it holds, so view-model callbacks reach the activity without the view model referencing it.
 */
package com.galvalin.baodao.ui.personlog

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.yuyh.library.imgsel.ISNav

class WrittenLogNavigator(val activity: WrittenLogActivity) {

    internal fun finishPage() {
        activity.finish()
    }

    internal fun showDaysInCal(it: ArrayList<DayWriteBean>) {
        activity.setDaysInCal(it)
    }

    internal fun lookImgs(imgs: ArrayList<Img>, position: Int) {
        activity.lookImgs(imgs, position)
    }

    internal fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    internal fun shareToWx(it: SendMessageToWX.Req) {
        activity.shareToWx(it)
    }

    internal fun checkPic(sel: ISNav, config: Any) {
        activity.checkPic(sel, config)
    }

    /**
     * WrittenLogViewDelegate calls this when the comment permission check fails, and the
     * activity's goVip handles the rest.
     */
    internal fun openVip() {
        activity.goVip()
    }
}
