/*
 * Tests the add-to-group picker: the logged-in user's subordinates are listed, and picking one and
 * confirming through the title saves only that member into the group. The server is seeded with
 * two users whose superiorPhone is the logged-in user's phone and with one companyGroup owned by
 * that user. This happens before the activity is built, because the screen loads its data once it
 * starts. The test then waits with idleUntil for the rows to load, clicks and waits again, and
 * finally checks the RESULT_OK result and the single stored companyGroupUser row.
 */
package com.galvalin.baodao.ui.team.addingroup

import android.app.Activity
import android.content.Intent
import com.galvalin.baodao.databinding.ActivityAddInGroupBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.ui.customer.bindingOf
import com.galvalin.baodao.ui.customer.firstClickable
import com.galvalin.baodao.ui.customer.rowOf
import com.galvalin.baodao.ui.customer.viewWithText
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddInGroupTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun addsTheMembersIPick_toTheGroup() {
        val me = serverRule.server.loggedIn()
        val li = serverRule.server.registerUser("13800000002", "secret1", "李雷").apply { superiorPhone = me.phone }
        serverRule.server.registerUser("13800000003", "secret1", "韩梅梅").apply { superiorPhone = me.phone }
        val group = serverRule.server.store.add("companyGroup", JsonObject().apply { addProperty("userId", me.id); addProperty("name", "一组") })
        // The group's id comes from the stored row, so the check on groupId at the end compares
        // against the same value the screen was given.
        val intent = Intent(RuntimeEnvironment.getApplication(), AddInGroupActivity::class.java).putExtra("id", group["id"].asString)
        val screen = Robolectric.buildActivity(AddInGroupActivity::class.java, intent).setup().get()
        val picker = screen.bindingOf<ActivityAddInGroupBinding>()
        idleUntil { viewWithText(picker.recyclerView, "李雷") != null }

        firstClickable(rowOf(picker.recyclerView, "李雷"))!!.performClick()
        // After one pick the test expects the title to read 完成(1), the count of picked members;
        // waiting for it proves the click took effect before the title is tapped to submit.
        idleUntil { picker.titleView.text == "完成(1)" }
        picker.titleView.performClick()
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // single() fails on zero rows and on more than one, so it also proves the member who was
        // not picked was not added.
        val added = serverRule.server.store.rows("companyGroupUser").single()
        assertEquals(li.id, added["userId"].asString)
        assertEquals(group["id"].asString, added["groupId"].asString)
    }
}
