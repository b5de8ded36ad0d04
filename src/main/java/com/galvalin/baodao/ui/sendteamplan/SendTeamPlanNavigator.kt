/*
 * Forwards the screen's user actions to the activity: closing it, choosing a person or teacher,
 * showing dialogs, and opening the plan for a given date.
 */
package com.galvalin.baodao.ui.sendteamplan

import androidx.fragment.app.DialogFragment

class SendTeamPlanNavigator(private val activity: SendTeamPlanActivity) {

    fun finishActivity() {
        activity.finish()
    }

    fun choosePerson() {
        activity.setPerson()
    }

    fun chooseTeacher() {
        activity.setTeacher()
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }

    fun goDayPlan(date: String) {
        activity.goDayPlan(date)
    }
}
