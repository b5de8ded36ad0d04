/*
 * Follows a team plan from the calendar to the trainee. The screen is opened with a trainee's
 * name, and today's calendar cell is tapped to get a type 2 PlanInDayActivity intent. That day
 * screen is given plan text, a recipient is chosen through ChooseSendPersonActivity's result, and
 * pressing the title publishes. The plan row stored for the trainee must carry the teacher's id
 * and today's date.
 */
package com.galvalin.baodao.ui.sendteamplan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivitySendTeamPlanBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.home.record.monthplan.ListAdapter
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.ChooseSendPersonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

/** A phone-sized screen: the team calendar lays its days out under the title and recipient rows. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SendTeamPlanTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun teamPlanWrittenForADay_isPublishedToTheChosenTrainee() {
        val server = serverRule.server
        val teacher = server.loggedIn()
        // Setting teacher to the logged-in user's phone makes this user the trainee's teacher.
        val trainee = server.registerUser("13800000002", "secret2", "李四").apply { this.teacher = teacher.phone }
        val app = RuntimeEnvironment.getApplication()
        // The month plan card opens it with the names of the trainees it found.
        val screen = open(Intent(app, SendTeamPlanActivity::class.java).putExtra("names", trainee.name))
        // The binding is taken from the content view's first child, the root inflated by data
        // binding.
        val binding = DataBindingUtil.getBinding<ActivitySendTeamPlanBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Today's cell of the team calendar, as the screen lays it out, opens that day's plans as team plans.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val cal = binding.memberList
        var cell: View? = null
        // Ticks until today's item has a laid-out view holder. indexOfFirst gives -1 when today is
        // not in the data, and findViewHolderForAdapterPosition gives null until the row is laid
        // out.
        tickUntil {
            val at = (cal.adapter as ListAdapter).data.indexOfFirst { it.date == today }
            cell = if (at < 0) null else cal.findViewHolderForAdapterPosition(at)?.itemView
            cell != null && cell!!.height > 0
        }
        // The cell must fit within the calendar's own height, checked at the phone-sized
        // configuration set on the class.
        assertTrue(cell!!.width > 0 && cell!!.height > 0 && cell!!.bottom <= cal.height)
        cell!!.performClick()
        val toDay = nextStartedIntent()
        assertEquals(PlanInDayActivity::class.java.name, toDay.component!!.className)
        assertEquals(2, toDay.getIntExtra("type", 0))
        val day = open(toDay)
        // The trailing newline is typed on purpose; the stored content is later expected without
        // it.
        day.findViewById<EditText>(R.id.etPlanContent).setText("周一晨会\n")

        binding.labelText.performClick()
        val choose = nextStartedIntent()
        assertEquals(ChooseSendPersonActivity::class.java.name, choose.component!!.className)
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, Intent()
            .putStringArrayListExtra("ids", arrayListOf(trainee.id)).putStringArrayListExtra("names", arrayListOf(trainee.name)))
        // Pressing the title sends the plan; the wait below ends when the screen finishes.
        binding.titleView.performClick()

        idleUntil { screen.isFinishing }
        val sent = server.store.rows("plan").filter { it["userId"].asString == trainee.id }
        assertEquals(listOf("周一晨会"), sent.map { it["content"].asString })
        assertEquals(teacher.id, sent.single()["teacherId"].asString)
        assertEquals(today, sent.single()["planDay"].asString)
    }
}
