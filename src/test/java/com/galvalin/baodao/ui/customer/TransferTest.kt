/*
 * Drives the customer-transfer screens under Robolectric against the server held by ServerRule,
 * then reads that server's store to check what each action left behind. The send test goes from
 * TransferCusActivity to the TransferPersonActivity picker and back, handing the picker's result
 * to the first screen by hand before submitting. The receive tests open ReceiveCusActivity on a
 * transferOrder row seeded in the store, passed by its id under the "od" extra. Screens are
 * reached through their data bindings (bindingOf) or by searching the view tree for shown text
 * (texts, viewWithText, firstList, rowOf).
 */
package com.galvalin.baodao.ui.customer

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityReceiveCusBinding
import com.galvalin.baodao.databinding.ActivityTransferCusBinding
import com.galvalin.baodao.databinding.ActivityTransferPersonBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.customer.receivecus.ReceiveCusActivity
import com.galvalin.baodao.ui.customer.transfer.TransferCusActivity
import com.galvalin.baodao.ui.customer.transferperson.TransferPersonActivity
import com.galvalin.baodao.ui.login.instans.TransferOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun transfersMyCustomersToTheColleagueIPick() {
        val me = serverRule.server.loggedIn()
        // The colleague is linked under me through superiorPhone before the picker loads, so the
        // picker below is expected to list him; withoutATeam_thereIsNoOneToPick has no such link
        // and gets a prompt instead.
        val colleague = serverRule.server.registerUser("13800000002", "secret1", "李雷").apply { superiorPhone = me.phone }
        val cus = serverRule.server.customer(me.id, "王五")
        val screen = Robolectric.buildActivity(TransferCusActivity::class.java).setup().get()
        val transfer = screen.bindingOf<ActivityTransferCusBinding>()
        // Waits for the customer list to show "我的客户" before pressing add; texts collects every
        // TextView's text depth-first, so the match may come from any row or header inside the
        // list.
        idleUntil { texts(transfer.customerList).contains("我的客户") }

        transfer.addButton.performClick()
        // The add button starts the picker instead of showing it in place, so the started intent
        // is taken and checked to name TransferPersonActivity before the picker is built from that
        // same intent.
        val pick = nextStartedIntent()
        assertEquals(TransferPersonActivity::class.java.name, pick.component!!.className)
        val picker = open(pick)
        val people = picker.bindingOf<ActivityTransferPersonBinding>()
        idleUntil { texts(people.recyclerView).contains("李雷") }
        // the title bar's send button
        viewWithText(people.root, "确定")!!.performClick()
        assertTrue(picker.isFinishing)
        // Activities built one by one under Robolectric don't pass results to each other, so the
        // picker's result intent is delivered to the first screen as the answer to the same pick
        // intent.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        // The title view submits the transfer; the screen finishing is taken as the sign that the
        // server has answered.
        transfer.titleView.performClick()
        idleUntil { screen.isFinishing }
        // single() fails unless exactly one transferOrder row exists, so a double submit would
        // show here; the row must name the colleague as receiveUserId and carry my customer's id
        // first in addressBookIds.
        val order = serverRule.server.store.rows("transferOrder").single()
        assertEquals(colleague.id, order["receiveUserId"].asString)
        assertEquals(cus["id"].asString, order["addressBookIds"].asJsonArray[0].asString)
    }

    @Test
    fun theColleagueReceivesTheCustomers() {
        val sender = serverRule.server.registerUser("13800000009", "secret1", "韩梅梅")
        // A vipEndTime of Long.MAX_VALUE gives an expiry no clock reaches; the VIP-less test
        // expects a "vip" prompt when receiving instead.
        val me = serverRule.server.registerUser("13800000001", "secret1", "李雷").apply { vipEndTime = Long.MAX_VALUE }
        // logIn stores this account's login answer in MMKV the way the login screen does, so the
        // screens read 李雷 as the current user.
        logIn(me.phone)
        val cus = serverRule.server.customer(sender.id, "王五")
        // The order is written straight into the store: sender 韩梅梅, receiver me, one customer id,
        // transferOrderState 1; only its generated id travels to the screen, wrapped in a
        // TransferOrder.
        val order = serverRule.server.store.add("transferOrder", com.google.gson.JsonParser.parseString(
            """{"sendUserId":"${sender.id}","sendUserName":"韩梅梅","sendUserHeadImg":"","receiveUserId":"${me.id}",
               "addressBookIds":["${cus["id"].asString}"],"transferOrderState":1}""").asJsonObject)
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReceiveCusActivity::class.java)
            .putExtra("od", TransferOrder().apply { transferOrderId = order["id"].asString })
        // the server holds its answer until the loading view shows
        val screen = synchronized(serverRule.server.store) {
            // Inside the lock the screen can only reach its loading state; the assert after
            // idleUntil makes a wait that ends without the progress frame showing fail the test
            // instead of passing silently.
            Robolectric.buildActivity(ReceiveCusActivity::class.java, intent).setup().get().also {
                val progress = it.bindingOf<ActivityReceiveCusBinding>().placeholderLoading.progressFrame
                idleUntil(10_000) { progress.visibility == View.VISIBLE }
                assertEquals(View.VISIBLE, progress.visibility)
            }
        }
        val receive = screen.bindingOf<ActivityReceiveCusBinding>()
        // The lock is released when the block ends, so the answer can arrive; the title reading
        // "接收" marks the loaded order, after which the list must show 王五 and the progress frame
        // must be GONE again.
        idleUntil { receive.titleView.text == "接收" }
        assertTrue(texts(firstList(receive.root)!!).contains("王五"))
        assertEquals(View.GONE, receive.placeholderLoading.progressFrame.visibility)

        receive.titleView.performClick()
        idleUntil { receive.titleView.text == "已接收" }
        // Receiving must leave me with exactly one live customer, 王五, and mark the sender's
        // original row isDelete 1, so the customer is copied into a new row owned by me, not
        // reassigned in place.
        val mine = serverRule.server.store.rows("customer").filter { it["ownerUserId"].asString == me.id && it["isDelete"].asInt == 0 }
        assertEquals(listOf("王五"), mine.map { it["name"].asString })
        assertEquals(1, serverRule.server.store.rows("customer").single { it["id"] == cus["id"] }["isDelete"].asInt)
    }

    @Test
    fun withoutATeam_thereIsNoOneToPick() {
        serverRule.server.loggedIn()
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TransferPersonActivity::class.java)
            .putExtra("user", com.galvalin.baodao.ui.customer.transferperson.instans.User())
        val picker = Robolectric.buildActivity(TransferPersonActivity::class.java, intent).setup().get()
        idleUntil { picker.supportFragmentManager.findFragmentByTag("err") != null }
        // A DialogFragment's content lives in its own window, so the prompt text is read from the
        // dialog's decor view, not from the activity's views.
        val prompt = picker.supportFragmentManager.findFragmentByTag("err") as androidx.fragment.app.DialogFragment
        assertTrue(texts(prompt.dialog!!.window!!.decorView).contains("你没有团队不能转交客户"))
    }

    @Test
    fun withoutVip_receivingAsksForVipAndMovesNothing() {
        val sender = serverRule.server.registerUser("13800000009", "secret1", "韩梅梅")
        // loggedIn() is used here instead of an account with a vipEndTime, so pressing 接收 should
        // raise the "vip" dialog and leave the customer with the sender, still undeleted.
        val me = serverRule.server.loggedIn()
        val cus = serverRule.server.customer(sender.id, "王五")
        val order = serverRule.server.store.add("transferOrder", com.google.gson.JsonParser.parseString(
            """{"sendUserId":"${sender.id}","sendUserName":"韩梅梅","sendUserHeadImg":"","receiveUserId":"${me.id}",
               "addressBookIds":["${cus["id"].asString}"],"transferOrderState":1}""").asJsonObject)
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReceiveCusActivity::class.java)
            .putExtra("od", TransferOrder().apply { transferOrderId = order["id"].asString })
        val screen = Robolectric.buildActivity(ReceiveCusActivity::class.java, intent).setup().get()
        val receive = screen.bindingOf<ActivityReceiveCusBinding>()
        idleUntil { receive.titleView.text == "接收" }
        receive.titleView.performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("vip") != null }
        assertTrue(screen.supportFragmentManager.findFragmentByTag("vip") != null)
        assertEquals(sender.id, cus["ownerUserId"].asString)
        assertEquals(0, cus["isDelete"].asInt)
    }

    @Test
    fun aReceivedCustomerWithoutABirthday_showsNoBirthdayOnAReusedRow() {
        val sender = serverRule.server.registerUser("13800000009", "secret1", "韩梅梅")
        val me = serverRule.server.registerUser("13800000001", "secret1", "李雷")
        logIn(me.phone)
        // Twenty customers for the sender, each with birthdayType 1; numbers 1 to 19 share one
        // birthday and 客户20 has an empty one, so reaching 客户20 takes scrolling past rows that
        // showed a date.
        val ids = (1..20).map { n ->
            serverRule.server.customer(sender.id, "客户$n").apply {
                addProperty("birthdayType", 1); addProperty("birthday", if (n == 20) "" else "1990-03-07")
            }["id"].asString
        }
        val order = serverRule.server.store.add("transferOrder", com.google.gson.JsonParser.parseString(
            """{"sendUserId":"${sender.id}","sendUserName":"韩梅梅","sendUserHeadImg":"","receiveUserId":"${me.id}",
               "addressBookIds":${com.google.gson.Gson().toJson(ids)},"transferOrderState":1}""").asJsonObject)
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReceiveCusActivity::class.java)
            .putExtra("od", TransferOrder().apply { transferOrderId = order["id"].asString })
        val screen = Robolectric.buildActivity(ReceiveCusActivity::class.java, intent).setup().get()
        val list = firstList(screen.bindingOf<ActivityReceiveCusBinding>().root)!!
        idleUntil { texts(list).contains("客户1") }
        // At least one visible row shows the formatted shared birthday, proving tvBirth is filled
        // for customers that have one.
        assertTrue(texts(list).contains("3月7日"))

        // scroll down as a finger does, so rows that showed birthdays are reused further down
        idleUntil { list.scrollBy(0, 40); viewWithText(list, "客户20") != null }
        // rowOf climbs from the matched text to the list's direct child, so tvBirth is read from
        // 客户20's own row; it must be empty, not a date left over from that row's earlier binding.
        assertEquals("", rowOf(list, "客户20").findViewById<TextView>(R.id.tvBirth).text.toString())
    }
}
