/*
 * Covers the customer list: listing and name search, setting remark and colour in batch mode,
 * single delete, and deleting a whole transferred group. Each test stores customers for the
 * logged-in user on the rule's server, builds CustomerActivity and works through its binding. It
 * waits for rows before tapping them. The JsonObjects that customer() returns are read again after
 * the taps, and the tests expect them to show the server's changes, such as a new remark or
 * isDelete set to 1.
 */
package com.galvalin.baodao.ui.customer

import android.view.View
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.databinding.ActivityCustomerBinding
import com.galvalin.baodao.ui.customer.customerlist.CustomerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner


@RunWith(RobolectricTestRunner::class)
class CustomerListTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun listsMyCustomers_andSearchesThemByName() {
        val me = serverRule.server.loggedIn()
        serverRule.server.customer(me.id, "王五"); serverRule.server.customer(me.id, "李四")
        val screen = Robolectric.buildActivity(CustomerActivity::class.java).setup().get().bindingOf<ActivityCustomerBinding>()
        idleUntil { texts(screen.recyclerView).contains("王五") }
        // The user's own customers sit under the "我的客户" group row.
        assertTrue(texts(screen.recyclerView).containsAll(listOf("我的客户", "王五")))

        // addressText serves as the search box, and matches show in placeholderView, not in
        // recyclerView.
        screen.addressText.setText("李")
        idleUntil { texts(screen.placeholderView).contains("李四") }
        assertEquals(View.VISIBLE, screen.filterLayout.visibility)
        assertTrue(!texts(screen.placeholderView).contains("王五"))
    }

    @Test
    fun batchMode_setsTheRemarkAndColourOfThePickedCustomers() {
        val me = serverRule.server.loggedIn()
        val wang = serverRule.server.customer(me.id, "王五"); val li = serverRule.server.customer(me.id, "李四")
        val screen = Robolectric.buildActivity(CustomerActivity::class.java).setup().get().bindingOf<ActivityCustomerBinding>()
        idleUntil { viewWithText(screen.recyclerView, "李四") != null }
        // The search box's first pass comes 500 ms after the screen opens and leaves batch mode.
        idleUntil(700) { false }
        // nameText toggles batch mode; its text becomes "取消" once the mode is on.
        screen.nameText.performClick()
        idleUntil { screen.nameText.text == "取消" }
        rowOf(screen.recyclerView, "王五").findViewById<View>(R.id.item_click).performClick()
        screen.remarkText.setText("老客户")
        screen.vp.performClick()
        // This tap comes last, after the remark and the vp tap. The assertions below show the
        // change lands only on the picked row.
        screen.phoneText.performClick()

        idleUntil { wang["remark"]?.asString == "老客户" }
        assertEquals("老客户", wang["remark"].asString)
        assertEquals("#00D38F", wang["bgColor"].asString)
        // The unpicked customer gets no remark property at all.
        assertEquals(null, li["remark"])
    }

    @Test
    fun deletesACustomerAfterConfirming() {
        val me = serverRule.server.loggedIn()
        val wang = serverRule.server.customer(me.id, "王五")
        val activity = Robolectric.buildActivity(CustomerActivity::class.java).setup().get()
        val screen = activity.bindingOf<ActivityCustomerBinding>()
        idleUntil { viewWithText(screen.recyclerView, "王五") != null }
        rowOf(screen.recyclerView, "王五").findViewById<View>(R.id.btnDelete).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("delete") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("delete") as androidx.fragment.app.DialogFragment
        // Confirming in the "delete" dialog marks the customer with isDelete 1 rather than
        // removing its object from the store.
        clickable(viewWithText(dialog.dialog!!.window!!.decorView, "确定")!!).performClick()

        idleUntil { wang["isDelete"].asInt == 1 }
        assertEquals(1, wang["isDelete"].asInt)
        // The row also leaves the list after the delete.
        idleUntil { viewWithText(screen.recyclerView, "王五") == null }
        assertEquals(null, viewWithText(screen.recyclerView, "王五"))
    }

    @Test
    fun deletesAllCustomersAColleagueTransferredToMe() {
        val me = serverRule.server.loggedIn()
        val han = serverRule.server.registerUser("13800000009", "secret1", "韩梅梅")
        // sendUserId puts this customer in a separate group, headed with the sender's name
        // followed by "的客户".
        val theirs = serverRule.server.customer(me.id, "王五", sendUserId = han.id)
        val mine = serverRule.server.customer(me.id, "李四")
        val activity = Robolectric.buildActivity(CustomerActivity::class.java).setup().get()
        val screen = activity.bindingOf<ActivityCustomerBinding>()
        idleUntil { viewWithText(screen.recyclerView, "韩梅梅的客户") != null }
        // A long click on the group row, not on a customer, asks to delete the whole group.
        rowOf(screen.recyclerView, "韩梅梅的客户").performLongClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("delete") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("delete") as androidx.fragment.app.DialogFragment
        clickable(viewWithText(dialog.dialog!!.window!!.decorView, "确定")!!).performClick()

        idleUntil { theirs["isDelete"].asInt == 1 }
        assertEquals(1, theirs["isDelete"].asInt)
        // The customer outside the group keeps isDelete 0.
        assertEquals(0, mine["isDelete"].asInt)
    }
}
