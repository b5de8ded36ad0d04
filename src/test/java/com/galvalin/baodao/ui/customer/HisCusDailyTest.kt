/*
 * Checks that a customer transferred from a former owner offers that owner's visit history, and
 * that an entry there opens in LogInfoActivity. The former owner's customer and visit are stored
 * first. That customer is then marked deleted, and a new one is stored for the logged-in user with
 * sendUserId and a transferUsers entry pointing back to it. The test taps through the details,
 * history and entry screens, each opened from the intent the previous tap started.
 */
package com.galvalin.baodao.ui.customer

import android.content.Intent
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.customer.customerdetails.CustomerDetailsActivity
import com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyActivity
import com.galvalin.baodao.ui.customer.loginfo.LogInfoActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HisCusDailyTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun showsTheVisitsOfTheCustomersFormerOwner_andOpensOne() {
        val me = serverRule.server.loggedIn()
        val former = serverRule.server.registerUser("13800000009", "secret1", "韩梅梅")
        val theirs = serverRule.server.customer(former.id, "王五")
        serverRule.server.visitDaily(former.id, "2026-11-20", "韩梅梅拜访王五", theirs)
        // Marked deleted only after the visit is stored, so the visit stays linked to a customer
        // the former owner no longer has.
        theirs.addProperty("isDelete", 1)
        val mine = serverRule.server.customer(me.id, "王五", sendUserId = former.id).apply {
            // addressBookId carries the former customer's id, which links this record to the
            // visits stored under it.
            add("transferUsers", JsonParser.parseString(
                """[{"rootCreatorId":"${former.id}","rootCreatorName":"韩梅梅","addressBookId":"${theirs["id"].asString}"}]"""))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity::class.java)
            .putExtra("id", mine["id"].asString).putExtra("name", "王五")
        val details = Robolectric.buildActivity(CustomerDetailsActivity::class.java, intent).setup().get()
        val list = details.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.infos)
        idleUntil { viewWithText(list, "王五") != null }
        list.findViewById<android.view.View>(R.id.tv_cusdetail_record).performClick()

        val toHistory = nextStartedIntent()
        assertEquals(HisCusDailyActivity::class.java.name, toHistory.component!!.className)
        val history = open(toHistory)
        // The history list is reached through the window's view tree.
        val rows = firstList(history.window.decorView)!!
        idleUntil { viewWithText(rows, "韩梅梅拜访王五") != null }
        rowOf(rows, "韩梅梅拜访王五").findViewById<android.view.View>(R.id.look).performClick()

        val toEntry = nextStartedIntent()
        assertEquals(LogInfoActivity::class.java.name, toEntry.component!!.className)
        val entry = open(toEntry)
        assertTrue(texts(entry.window.decorView).contains("韩梅梅拜访王五"))
    }
}
