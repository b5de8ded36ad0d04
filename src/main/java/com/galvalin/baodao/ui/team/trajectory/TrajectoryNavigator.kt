/*
 * Thin wrapper that lets view-layer code finish the TrajectoryActivity, show a dialog fragment
 * through that activity's fragment manager, or hand chart points to its setLine.
 */
package com.galvalin.baodao.ui.team.trajectory

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.report.instans.LinePointRsp

class TrajectoryNavigator(val activity:TrajectoryActivity) {
    fun finish(){
        activity.finish()
    }

    fun showDialog(dialog: DialogFragment, tag:String){
        dialog.show(activity.supportFragmentManager, tag)
    }


    fun setLine(it: ArrayList<LinePointRsp>, segmentIndex: Int) {
        activity.setLine(it, segmentIndex)
    }

}
