/*
 * Drives the visit-summary editor from start to finish against the ServerRule's store.
 * openFromSumInDay opens Main2Activity with "type" 2 and waits for its SumInDayFragment to have a
 * view. It clicks two controls on that fragment and returns the page together with the intent that
 * nextStartedIntent then yields. Each test opens the editor from that intent and does one thing:
 * picks a customer through the customer list, types a name and taps a suggestion, dictates text
 * through the "speech.text" system property, or adds a tag. It then checks the rows in the store
 * or what the editor shows. System properties live for the whole JVM, so the @After hook clears
 * "speech.text" to keep one test's value from reaching the next.
 */
package com.galvalin.baodao.ui.editsum.editvisitsumdetails

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityCustomerBinding
import com.galvalin.baodao.databinding.ActivityEditVisitSumDetailsBinding
import com.galvalin.baodao.databinding.FragmentSumindayBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.customer.bindingOf
import com.galvalin.baodao.ui.customer.customer
import com.galvalin.baodao.ui.customer.rowOf
import com.galvalin.baodao.ui.customer.viewWithText
import com.galvalin.baodao.ui.home.record.suminday.SumInDayFragment
import com.galvalin.baodao.ui.main2.Main2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The summary page (Main2Activity type 2) in visit mode, asked for a new summary of the day: the page and the editor it starts. */
internal fun openFromSumInDay(): Pair<Main2Activity, Intent> {
    // The "type" extra of 2 selects the summary page; setup() takes the activity through create,
    // start and resume before the fragment is looked up.
    val intent = Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java).putExtra("type", 2)
    val main2 = Robolectric.buildActivity(Main2Activity::class.java, intent).setup().get()
    var page: SumInDayFragment? = null
    // The lambda assigns page on every check and holds only once the fragment exists and its view
    // has been created, so requireView below cannot throw.
    idleUntil { page = main2.supportFragmentManager.fragments.filterIsInstance<SumInDayFragment>().firstOrNull(); page?.view != null }
    // The !! fails the test if the fragment's root view carries no data binding.
    val day = DataBindingUtil.getBinding<FragmentSumindayBinding>(page!!.requireView())!!
    // Option two is clicked before the day label; the returned intent is whichever one
    // nextStartedIntent yields after both clicks.
    day.optionTwoView.performClick()
    day.dayLabel.performClick()
    return main2 to nextStartedIntent()
}

/**
 * Every test in the class runs on a 411dp by 891dp screen, the same size later used to measure
 * lists by hand.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class EditVisitSumDetailsTest {
    /**
     * In Kotlin, JUnit sees the rule only if the annotation sits on the getter.
     */
    @get:Rule
    val serverRule = ServerRule()

    @After
    fun quiet() {
        System.clearProperty("speech.text")
    }

    @Test
    fun aVisitSummaryWithTheCustomerIChose_isSavedOnTheServer() {
        val me = serverRule.server.loggedIn()
        // The customer is created under my id, and its "id" is compared later with the saved
        // visit's addBookId.
        val wang = serverRule.server.customer(me.id, "王五")
        val (main2, toEditor) = openFromSumInDay()
        val editor = open(toEditor) as EditVisitSumDetailsActivity

        editor.findViewById<View>(R.id.nameSelectorLayout).performClick()
        val toList = nextStartedIntent()
        // getIntExtra defaults to 0, so a list started without a "type" extra fails this check as
        // well as one with a different type.
        assertEquals(2, toList.getIntExtra("type", 0))
        val list = open(toList)
        val rows = list.bindingOf<ActivityCustomerBinding>().recyclerView
        idleUntil { viewWithText(rows, "王五") != null }
        rowOf(rows, "王五").findViewById<View>(R.id.item_click).performClick()
        // Robolectric does not return results between activities by itself, so the list's result
        // code and intent are handed to the editor as the answer to toList.
        shadowOf(editor).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).resultIntent)
        idleUntil { editor.findViewById<EditText>(R.id.etPersonName).text.toString() == "王五" }
        assertEquals("王五", editor.findViewById<EditText>(R.id.etPersonName).text.toString())
        editor.findViewById<EditText>(R.id.etContent).setText("拜访王五，签了一单")
        // After this click, the editor's result is forwarded to main2 as its answer to toEditor,
        // and only after that hand-off does the test expect a "daily" row.
        editor.bindingOf<ActivityEditVisitSumDetailsBinding>().nameField.performClick()
        shadowOf(main2).receiveResult(toEditor, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)

        idleUntil { serverRule.server.store.rows("daily").isNotEmpty() }
        // single() also fails if the flow saved more than one summary.
        val daily = serverRule.server.store.rows("daily").single()
        assertEquals("拜访王五，签了一单", daily["content"].asString)
        val visit = daily["visits"].asJsonArray.single().asJsonObject
        assertEquals("王五", visit["addressBookName"].asString)
        // The visit must point at the picked customer by id, not only by name.
        assertEquals(wang["id"].asString, visit["addBookId"].asString)
    }

    @Test
    fun typingAName_suggestsMyCustomers_andATapPicksOne() {
        val me = serverRule.server.loggedIn()
        // Two of the three customers start with 钱, so typing 钱 should leave exactly 2 suggestions
        // and exclude 王五.
        val qian = serverRule.server.customer(me.id, "钱总")
        serverRule.server.customer(me.id, "钱经理")
        serverRule.server.customer(me.id, "王五")
        val editor = open(openFromSumInDay().second) as EditVisitSumDetailsActivity
        val person = editor.findViewById<EditText>(R.id.etPersonName)
        val names = editor.findViewById<View>(R.id.rvNames)

        person.setText("钱")
        // Both parts must hold together: the suggestion list is visible and the adapter holds the
        // two matches.
        tickUntil { names.isShown && editor.viewDelegate.viewModel.customerAdapter.data.size == 2 }
        // laid out at the phone's size whatever room the screen's own layout leaves the list
        names.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(891, View.MeasureSpec.EXACTLY))
        // Laying out after measuring makes the RecyclerView create and place rows for its items,
        // so their texts can be searched.
        names.layout(0, 0, 411, 891)
        assertNotNull(findText(names, "钱经理"))
        assertEquals(null, findText(names, "王五"))
        findText(names, "钱总")!!.performClick()

        // A tap should both fill the field and hide the suggestions.
        tickUntil { person.text.toString() == "钱总" && !names.isShown }
        assertEquals("钱总", person.text.toString())
        // The view model's summary must carry the picked name and that customer's id, not only the
        // text in the field.
        val visit = editor.viewDelegate.viewModel.getSum().visitInfo
        assertEquals("钱总", visit.addressBookName)
        assertEquals(qian["id"].asString, visit.addBookId)
    }

    /**
     * Builds a touch at (0, 0) with the same down and event time and no meta state, then
     * dispatches it straight to the view.
     */
    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0f, 0f, 0))
    }

    @Test
    fun dictatedText_isAppendedToWhatITyped() {
        serverRule.server.loggedIn()
        val editor = open(openFromSumInDay().second) as EditVisitSumDetailsActivity
        val content = editor.findViewById<EditText>(R.id.etContent)
        content.setText("拜访王五")
        // The expected content is the typed text followed directly by this value, with nothing in
        // between.
        System.setProperty("speech.text", "，约了下周再谈")
        val talk = editor.findViewById<View>(R.id.shuohua)
        touch(talk, MotionEvent.ACTION_DOWN)
        // The result is checked while the press is still held; ACTION_UP is sent only afterwards.
        idleUntil { content.text.toString() == "拜访王五，约了下周再谈" }
        touch(talk, MotionEvent.ACTION_UP)
        assertEquals("拜访王五，约了下周再谈", content.text.toString())
    }

    @Test
    fun aNewTag_isSavedOnTheServer_andShownOnTheSummary() {
        serverRule.server.loggedIn()
        val editor = open(openFromSumInDay().second) as EditVisitSumDetailsActivity
        editor.bindingOf<ActivityEditVisitSumDetailsBinding>().addIcon.performClick()
        // Running the main looper's queued work makes the views shown by the add icon exist before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val tagName = editor.findViewById<EditText>(R.id.etNewTagName)
        tagName.setText("续保")
        // IME_ACTION_DONE acts as the keyboard's done key on the tag field.
        tagName.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val tags = editor.findViewById<View>(R.id.id_flowlayout)
        // Tags are shown with a "# " prefix, so the chip for 续保 reads "# 续保".
        idleUntil { viewWithText(tags, "# 续保") != null }
        assertNotNull(viewWithText(tags, "# 续保"))
        assertTrue(serverRule.server.store.rows("tag").any { it["name"].asString == "续保" })
    }
}
