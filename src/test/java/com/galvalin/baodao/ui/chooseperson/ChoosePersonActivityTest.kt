/*
 * Exercises the person chooser in several Config modes, each time as the logged-in leader with one
 * subordinate registered on the rule's server. openChooser starts the screen and waits for its
 * first row. A test then ticks that row's checkbt and taps titleView to confirm. It checks what
 * the mode produces: a reminder row, a result intent of ids and names, or a new libUser
 * membership. The SMS reminder mode is opened without waiting for rows, because without VIP it is
 * expected to show the "vip" fragment.
 */
package com.galvalin.baodao.ui.chooseperson

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityChoosePersonBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChoosePersonActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    /** The screen as MyLogFragment.startChoosePerson and MyFileFragment open it. */
    private fun openChooser(config: Config): Pair<android.app.Activity, ActivityChoosePersonBinding> {
        val screen = open(Intent(RuntimeEnvironment.getApplication(), ChoosePersonActivity::class.java)
            .putExtra("ids", ArrayList<String>()).putExtra("config", config))
        val binding = DataBindingUtil.getBinding<ActivityChoosePersonBinding>(
            screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Rows arrive only after the list loads from the server, and the tests tap row 0 right
        // after this wait.
        idleUntil { binding.recyclerView.childCount > 0 }
        return screen to binding
    }

    @Test
    fun remindingTheTeam_storesAReminderForTheMemberWhoHasNotWritten() {
        val leader = server.loggedIn()
        // The tests rely on giving the member the leader's phone as superiorPhone to make the
        // member the chooser's row 0.
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val (_, binding) = openChooser(Config(3, "", "1"))

        binding.recyclerView.getChildAt(0).findViewById<View>(R.id.checkbt).performClick()
        binding.titleView.performClick()

        idleUntil { server.store.rows("remind").isNotEmpty() }
        // single() also checks that exactly one reminder was stored for the one picked member.
        val remind = server.store.rows("remind").single()
        assertEquals(member.id, remind.get("toUserId").asString)
        // Config(3, "", "1") is expected to produce remindType 1.
        assertEquals(1, remind.get("remindType").asInt)
    }

    @Test
    fun pickingPersonsForTheFileLibrary_returnsTheirIds() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val (screen, binding) = openChooser(Config(1, "", ""))

        binding.recyclerView.getChildAt(0).findViewById<View>(R.id.checkbt).performClick()
        binding.titleView.performClick()

        // This mode hands the picks back through the result intent, as parallel ids and names
        // lists.
        val result = shadowOf(screen).resultIntent
        assertEquals(arrayListOf(member.id), result.getStringArrayListExtra("ids"))
        assertEquals(arrayListOf("李四"), result.getStringArrayListExtra("names"))
    }

    @Test
    fun addingPersonsToATeamLibrary_makesThemItsMembers() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val lib = server.store.add("lib", JsonObject().apply { addProperty("name", "资料库"); addProperty("ownerUserId", leader.id) })
        // The leader is the library's first libUser. A successful add therefore brings the table
        // to two rows, with the member at index 1.
        server.store.add("libUser", JsonObject().apply { addProperty("libId", lib.get("id").asString); addProperty("userId", leader.id); addProperty("userType", 1) })
        // as GroupSettingActivity opens it
        val (_, binding) = openChooser(Config(2, lib.get("id").asString, ""))

        binding.recyclerView.getChildAt(0).findViewById<View>(R.id.checkbt).performClick()
        binding.titleView.performClick()

        idleUntil { server.store.rows("libUser").size == 2 }
        assertEquals(member.id, server.store.rows("libUser")[1].get("userId").asString)
    }

    @Test
    fun anSmsReminderWithoutVip_offersVipInsteadOfTheList() {
        val leader = server.loggedIn()
        server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        // Opened directly rather than through openChooser, whose wait for list rows does not fit a
        // mode expected to show the vip offer instead.
        val screen = open(Intent(RuntimeEnvironment.getApplication(), ChoosePersonActivity::class.java)
            .putExtra("ids", ArrayList<String>()).putExtra("config", Config(3, "", "2"))) as ChoosePersonActivity

        assertNotNull(screen.supportFragmentManager.findFragmentByTag("vip"))
        // No reminder is stored when the VIP offer is shown.
        assertTrue(server.store.rows("remind").isEmpty())
    }
}
