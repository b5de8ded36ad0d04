/*
 * Checks the customer-details screen. It lists a customer's name, phone and recorded visits, and
 * its im_phone_title and im_wechat_title buttons start a dial intent and an SMS intent for that
 * phone. The customer and one visit daily linked to it are stored for the logged-in user, and both
 * permissions are granted. The activity is then built with the customer's id and name as extras.
 */
package com.galvalin.baodao.ui.customer

import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.ui.customer.customerdetails.CustomerDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerDetailsTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun showsTheCustomerAndItsVisits_thenCallsAndTextsThem() {
        val me = serverRule.server.loggedIn()
        val cus = serverRule.server.customer(me.id, "王五", "13922223333")
        serverRule.server.visitDaily(me.id, "2026-12-01", "拜访王五谈保单", cus)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity::class.java)
            .putExtra("id", cus["id"].asString).putExtra("name", "王五")
        val screen = Robolectric.buildActivity(CustomerDetailsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.infos)
        // The infos list fills after loading from the server, so the test waits for the visit text
        // before checking the other rows.
        idleUntil { texts(list).contains("拜访王五谈保单") }
        assertTrue(texts(list).containsAll(listOf("王五", "13922223333")))

        list.findViewById<android.view.View>(R.id.im_phone_title).performClick()
        val dial = nextStartedIntent()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13922223333", dial.dataString)
        // Despite its name, this button sends SMS: the expected intent is ACTION_SENDTO with an
        // smsto: URI.
        list.findViewById<android.view.View>(R.id.im_wechat_title).performClick()
        val sms = nextStartedIntent()
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:13922223333", sms.dataString)
    }
}
