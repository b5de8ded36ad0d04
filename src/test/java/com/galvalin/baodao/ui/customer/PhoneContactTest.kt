/*
 * Tests importing the phone's contacts as customers. PhoneContacts is registered under the
 * contacts authority and filled through the content resolver, so the picker reads two contacts,
 * each with a name data row and a phone data row. chooseImportFromContacts opens the customer list
 * and picks the contacts option in its "add" dialog. It leaves the picker's intent for the test to
 * take with nextStartedIntent. One test picks a contact and feeds the picker's result back to the
 * list, which saves a customer; the other taps select-all before the contacts have loaded.
 */
package com.galvalin.baodao.ui.customer

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.widget.TextView
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.databinding.ActivityCustomerBinding
import com.galvalin.baodao.ui.customer.customerlist.CustomerActivity
import com.galvalin.baodao.ui.customer.phonecontact.PhoneContactActivity
import com.galvalin.baodao.ui.customer.phonecontact.instans.AddressBooks
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone's contacts: the contacts and data tables the platform's provider answers, kept in memory. */
class PhoneContacts : ContentProvider() {
    /**
     * Rows inserted under a contacts URI; a query returns all of them.
     */
    private val contacts = mutableListOf<ContentValues>()
    /**
     * Rows inserted under any other URI, each tagged with its contact_id.
     */
    private val data = mutableListOf<ContentValues>()

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The table is chosen by the URI's last segment: "contacts" goes to contacts, anything
        // else to data.
        val table = if (uri.lastPathSegment == "contacts") contacts else data
        table.add(values!!)
        // The returned URI ends in the row's 1-based position; for example, the third data row
        // gives .../data/3.
        return Uri.withAppendedPath(uri, table.size.toString())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // Contacts come back unfiltered. Data rows are matched only on contact_id against the
        // first selection argument, and the selection text is ignored, so a data query without
        // arguments throws.
        val rows = if (uri.lastPathSegment == "contacts") contacts else data.filter { it.getAsString("contact_id") == args!![0] }
        // Each row is emitted in projection order, with null for columns the row lacks; a null
        // projection makes the call throw.
        return MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
    }
}

@RunWith(RobolectricTestRunner::class)
class PhoneContactTest {
    @get:Rule
    val serverRule = ServerRule()

    private fun addContact(id: String, name: String, phone: String) {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // One contacts row per contact, keyed by _id.
        resolver.insert(Uri.parse("content://com.android.contacts/contacts"), ContentValues().apply { put("_id", id); put("display_name", name) })
        // The name and the phone each go in as a data row whose DATA1 is the value and whose
        // MIMETYPE tells them apart.
        resolver.insert(Uri.parse("content://com.android.contacts/data"), ContentValues().apply {
            put("contact_id", id); put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE); put(ContactsContract.Data.DATA1, name) })
        resolver.insert(Uri.parse("content://com.android.contacts/data"), ContentValues().apply {
            put("contact_id", id); put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE); put(ContactsContract.Data.DATA1, phone) })
    }

    /** Alice and Bob in the phone's contacts; 我的客户 → add → 从通讯录导入, which starts the contact picker. */
    private fun chooseImportFromContacts(): CustomerActivity {
        // Registered before any insert, so the resolver's calls for this authority reach
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts::class.java, "com.android.contacts")
        addContact("1", "Alice", "+86 139 1111 2222")
        addContact("2", "Bob", "13933334444")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val customers = Robolectric.buildActivity(CustomerActivity::class.java).setup().get()
        idleUntil { texts(customers.bindingOf<ActivityCustomerBinding>().recyclerView).contains("我的客户") }
        // recyclerView2 is tapped as the add button, which shows the "add" dialog.
        customers.bindingOf<ActivityCustomerBinding>().recyclerView2.performClick()
        idleUntil { customers.supportFragmentManager.findFragmentByTag("add") != null }
        val options = customers.supportFragmentManager.findFragmentByTag("add") as androidx.fragment.app.DialogFragment
        // This option starts the picker, and the started intent is left for the caller.
        clickable(viewWithText(options.dialog!!.window!!.decorView, "从通讯录导入")!!).performClick()
        return customers
    }

    @Test
    fun importsTheContactsIPick_asMyCustomers() {
        val me = serverRule.server.loggedIn()
        val customers = chooseImportFromContacts()
        val pick = nextStartedIntent()
        val screen = open(pick) as PhoneContactActivity
        val list = screen.findViewById<android.view.View>(R.id.rvCustomrlist)
        idleUntil { viewWithText(list, "Alice") != null }
        clickable(viewWithText(list, "Alice")!!).performClick()
        // bt1 confirms the pick and sets the picker's result.
        screen.findViewById<TextView>(R.id.bt1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // Feeding this result to the list is what leads to the saved customer row.
        shadowOf(customers).receiveResult(pick, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        idleUntil { serverRule.server.store.rows("customer").isNotEmpty() }
        val saved = serverRule.server.store.rows("customer").single()
        assertEquals("Alice", saved["name"].asString)
        // The saved phone no longer has the stored number's country code and spaces.
        assertEquals("13911112222", saved["phone"].asString)
        assertEquals(me.id, saved["ownerUserId"].asString)
    }

    @Test
    fun selectAllTappedWhileTheContactsLoad_doesNotCrash_andSelectsAllOnceTheyShow() {
        serverRule.server.loggedIn()
        chooseImportFromContacts()
        // the screen the app started, taken through open()'s setup steps, but bt2 is tapped before
        // visible() idles the main looper, so the loaded contacts have not reached the screen yet
        val opening = Robolectric.buildActivity(PhoneContactActivity::class.java, nextStartedIntent()).create().start().postCreate(null).resume()
        val screen = opening.get()
        val selectAll = screen.findViewById<TextView>(R.id.bt2)
        selectAll.performClick()
        opening.visible().topActivityResumed(true)

        idleUntil { viewWithText(screen.findViewById(R.id.rvCustomrlist), "Bob") != null }
        tickUntil(1_000) { false } // the button takes a new tap once a second has passed
        // This second tap selects every loaded contact, and the button text then reads "取消".
        selectAll.performClick()
        assertEquals("取消", selectAll.text.toString())
        screen.findViewById<TextView>(R.id.bt1).performClick()
        // Names are sorted so the check does not depend on the order of the result list.
        assertEquals(listOf("Alice", "Bob"),
            shadowOf(screen).resultIntent.getParcelableArrayListExtra<AddressBooks>("cus")!!.map { it.name }.sorted())
    }
}
