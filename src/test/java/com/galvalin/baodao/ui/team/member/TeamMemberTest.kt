/*
 * Tests the member card for one subordinate. It checks the name line, and that the second and
 * third children of callContacts start an SMS and a dial intent to the member's registered phone.
 * It also checks that the action layout starts TrajectoryActivity with the member's id, and that
 * the opened trajectory screen's line chart ends up with at least one entry. Each click is read
 * back with nextStartedIntent before the next click, so every assertion looks at the intent that
 * click started.
 */
package com.galvalin.baodao.ui.team.member

import android.Manifest
import android.content.Intent
import android.view.ViewGroup
import com.galvalin.baodao.databinding.ActivityTeamMemberBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.customer.bindingOf
import com.galvalin.baodao.ui.team.trajectory.TrajectoryActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamMemberTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun showsTheMember_callsAndTextsThem_andOpensTheirTrajectory() {
        val me = serverRule.server.loggedIn()
        val li = serverRule.server.registerUser("13800000002", "secret1", "李雷").apply { superiorPhone = me.phone }
        // CALL_PHONE and SEND_SMS are granted before the screen starts, so any permission check
        // the two buttons make passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamMemberActivity::class.java).putExtra("id", li.id)
        val screen = Robolectric.buildActivity(TeamMemberActivity::class.java, intent).setup().get()
        val card = screen.bindingOf<ActivityTeamMemberBinding>()
        // The text carries the 姓名： prefix, so endsWith tells when the loaded name has arrived; the
        // exact check follows once it has.
        idleUntil { card.nameText.text.endsWith("李雷") }
        assertEquals("姓名：李雷", card.nameText.text.toString())

        // the card's text and call buttons, beside the phone number
        val views = card.root.findViewById<ViewGroup>(com.galvalin.baodao.R.id.callContacts)
        // The children are found by position: index 2 is expected to dial and index 1 to text, and
        // the checks on each intent's action catch a swapped or reordered layout.
        views.getChildAt(2).performClick()
        val dial = nextStartedIntent()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number is the phone that was registered for this member, so the intent is built from
        // the loaded member and not from the logged-in user.
        assertEquals("tel:13800000002", dial.dataString)
        views.getChildAt(1).performClick()
        val sms = nextStartedIntent()
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:13800000002", sms.dataString)

        card.actionLayout.performClick()
        val toChart = nextStartedIntent()
        assertEquals(TrajectoryActivity::class.java.name, toChart.component!!.className)
        assertEquals(li.id, toChart.getStringExtra("id"))
        // The chart is filled after its data loads, so the test waits until data exists and has
        // entries before asserting.
        val chart = open(toChart).findViewById<com.github.mikephil.charting.charts.LineChart>(com.galvalin.baodao.R.id.chart)
        idleUntil { chart.data != null && chart.data.entryCount > 0 }
        assertEquals(true, chart.data.entryCount > 0)
    }
}
