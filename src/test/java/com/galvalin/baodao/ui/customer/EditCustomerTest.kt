/*
 * Walks one name edit through three screens. Customer details leads to EditCustomerActivity via
 * titleText, which leads to EditSimpleInfoActivity via ninthRowLayout with type 11. Each next
 * screen is the intent the previous tap started, opened by hand. The field screen saves the new
 * name on the server and finishes. Its result is then fed back to the edit screen, and the edit
 * screen's result to details, with receiveResult; this is how Robolectric delivers
 * onActivityResult between activities built this way. The details list must then show the new
 * name.
 */
package com.galvalin.baodao.ui.customer

import android.app.Activity
import android.content.Intent
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityCustomerDetailsBinding
import com.galvalin.baodao.databinding.ActivityEditCustomerBinding
import com.galvalin.baodao.databinding.ActivityEditSimpleInfoBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.customer.customerdetails.CustomerDetailsActivity
import com.galvalin.baodao.ui.customer.editcustomer.EditCustomerActivity
import com.galvalin.baodao.ui.editmyinfo.editsimpleinfo.EditSimpleInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditCustomerTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun editsTheCustomersName_fromItsDetails() {
        val me = serverRule.server.loggedIn()
        val cus = serverRule.server.customer(me.id, "王五")
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity::class.java)
            .putExtra("id", cus["id"].asString).putExtra("name", "王五")
        val details = Robolectric.buildActivity(CustomerDetailsActivity::class.java, intent).setup().get()
        val list = details.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.infos)
        idleUntil { texts(list).contains("王五") }

        details.bindingOf<ActivityCustomerDetailsBinding>().titleText.performClick()
        val toEdit = nextStartedIntent()
        assertEquals(EditCustomerActivity::class.java.name, toEdit.component!!.className)
        val edit = open(toEdit)
        edit.bindingOf<ActivityEditCustomerBinding>().ninthRowLayout.performClick()
        val toField = nextStartedIntent()
        assertEquals(EditSimpleInfoActivity::class.java.name, toField.component!!.className)
        // Type 11 is what the name row sends to the field editor.
        assertEquals(11, toField.getIntExtra("type", 0))
        val field = open(toField)
        val form = field.bindingOf<ActivityEditSimpleInfoBinding>()
        form.inputEdit.setText("王小五")
        form.actionText.performClick()
        idleUntil { field.isFinishing }
        // The server row changes before any result is passed back.
        assertEquals("王小五", serverRule.server.store.rows("customer").single()["name"].asString)

        shadowOf(edit).receiveResult(toField, Activity.RESULT_OK, shadowOf(field).resultIntent)
        // The edit screen answers the field's result by setting RESULT_OK itself, and that result
        // is then forwarded to details.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        shadowOf(details).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        // The details list shows the new name only after the forwarded result.
        idleUntil { texts(list).contains("王小五") }
        assertEquals(true, texts(list).contains("王小五"))
    }
}
