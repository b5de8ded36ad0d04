/*
 * Forwards summary-screen navigation requests to the matching SumFragment methods; dialogs are
 * shown on the host activity's fragment manager, which requires the fragment to be attached.
 */
package com.galvalin.baodao.ui.home.record.sum

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.allpic.instans.Img

class SumNavigator(val sumFragment: SumFragment) {
    fun openPhotoViewer(imgs: ArrayList<Img>, position: Int) {
        sumFragment.openPhotoViewer(imgs, position)
    }

    fun openWriteLog(stringDate: String) {
        sumFragment.showWriteLogDialog(stringDate)
    }

    fun editSum(dateStr: String) {
        sumFragment.openEditSum(dateStr)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(sumFragment.activity!!.supportFragmentManager, tag)
    }
}
