/*
 * Checks the add-customer form as the logged-in user. A filled form is saved as a customer row
 * owned by that user, and the screen finishes with RESULT_OK. An empty form shows the "dialog"
 * fragment and saves nothing. Each test builds the activity with setup(), fills fields through its
 * binding and submits by tapping backButton.
 */
package com.galvalin.baodao.ui.customer

import android.app.Activity
import com.galvalin.baodao.databinding.ActivityAddCustomerBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.ui.customer.addcustomer.AddCustomerActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddCustomerTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun addsACustomerOnTheServer_andReturnsOk() {
        val me = serverRule.server.loggedIn()
        val screen = Robolectric.buildActivity(AddCustomerActivity::class.java).setup().get()
        val form = screen.bindingOf<ActivityAddCustomerBinding>()
        form.titleListEdit.setText("赵六")
        form.phoneLabel.setText("13911112222")
        form.backButton.performClick()

        // The result code is read only once the activity is finishing, after the save.
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = serverRule.server.store.rows("customer").single()
        assertEquals("赵六", saved["name"].asString)
        assertEquals("13911112222", saved["phone"].asString)
        assertEquals(me.id, saved["ownerUserId"].asString)
    }

    @Test
    fun aCustomerWithoutNameIsRefused() {
        serverRule.server.loggedIn()
        val screen = Robolectric.buildActivity(AddCustomerActivity::class.java).setup().get()
        screen.bindingOf<ActivityAddCustomerBinding>().backButton.performClick()
        // The refusal shows up as the dialog fragment, and no customer row may exist afterwards.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("dialog") != null }
        assertEquals(0, serverRule.server.store.rows("customer").size)
    }
}
