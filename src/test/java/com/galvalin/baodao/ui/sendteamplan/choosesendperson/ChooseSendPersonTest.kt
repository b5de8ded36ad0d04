/*
 * Opens the recipient chooser as a teacher with one trainee and no preselected ids. It checks the
 * first row that has a checkbox, presses the enabled title, and expects RESULT_OK with the
 * trainee's id and name in parallel lists.
 */
package com.galvalin.baodao.ui.sendteamplan.choosesendperson

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityChooseSendPersonBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.tickUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseSendPersonTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun myTrainee_isListed_andCheckingTheirTeamReturnsThem() {
        val teacher = serverRule.server.loggedIn()
        val trainee = serverRule.server.registerUser("13800000002", "secret2", "李四").apply { this.teacher = teacher.phone }
        val screen = open(Intent(RuntimeEnvironment.getApplication(), ChooseSendPersonActivity::class.java).putStringArrayListExtra("ids", arrayListOf()))
        val binding = DataBindingUtil.getBinding<ActivityChooseSendPersonBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val people = binding.personList
        // Searched again on each call, because rows appear and rebind over time; children without
        // a checkbt view are skipped.
        val row = { (0 until people.childCount).map { people.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.checkbt) != null } }
        tickUntil { row() != null }
        row()!!.findViewById<View>(R.id.checkbt).performClick()
        // Waits for the title to enable after the check, before pressing it to confirm.
        idleUntil { binding.titleView.isEnabled }
        binding.titleView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // ids and names come back as separate lists, matched by position.
        assertEquals(listOf(trainee.id), shadowOf(screen).resultIntent.getStringArrayListExtra("ids"))
        assertEquals(listOf("李四"), shadowOf(screen).resultIntent.getStringArrayListExtra("names"))
    }
}
