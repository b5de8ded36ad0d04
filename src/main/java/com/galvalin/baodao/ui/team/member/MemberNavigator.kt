/*
 * Forwards navigation, dialog and refresh requests to the one activity it holds, which also
 * supplies the fragment manager used to show dialogs.
 */
package com.galvalin.baodao.ui.team.member

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.team.member.instans.MemberRps

class MemberNavigator constructor(val activity: TeamMemberActivity) {

    /**关闭当前页面*/
    fun finishActivity() {
        activity.finish()
    }

    /**展示弹窗*/
    fun showDialog(dialog: DialogFragment, tag: String) {
        // The dialog is attached through the activity's support fragment manager under the given
        // tag, so that manager can find it again by tag.
        dialog.show(activity.supportFragmentManager, tag)
    }


    /**打开行程*/
    fun openTrajectory(id: String) {
        activity.goTrajectory(id)
    }

    /**刷新数据*/
    fun refreshMember(bean: MemberRps) {
        activity.refresh(bean)
    }

    /**打开日志*/
    fun openLog(id: String) {
        activity.goLog(id)
    }
}
