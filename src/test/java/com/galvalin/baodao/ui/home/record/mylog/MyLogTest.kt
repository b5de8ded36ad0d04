/*
 * Robolectric tests for the team log page that Main2Activity opens as type 3. Each test seeds the
 * fake server from ServerRule with members whose superior is the logged-in user, and sometimes
 * with a daily written today. It then opens the page with openTeamLog and polls with idleUntil or
 * tickUntil until the page's network loads have reached the views. The tests check three things:
 * the calendar mark and the member slot that opens WrittenLogActivity, the remind icon that opens
 * ChoosePersonActivity, and the filter dialog that hides members without a log.
 */
package com.galvalin.baodao.ui.home.record.mylog

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterHavechildlogInfoBinding
import com.galvalin.baodao.databinding.FragmentMylogBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.personlog.WrittenLogActivity
import com.google.gson.JsonObject
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

/** A phone-sized screen, tall enough for the month's calendar above the team list. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MyLogTest {
    /**
     * The rule supplies the fake server whose store the tests seed and read; as a JUnit rule it
     * wraps each test on its own.
     */
    @get:Rule
    val serverRule = ServerRule()

    /**
     * Uses the yyyy-MM-dd form, so the same string serves as the seeded dailyTime and as the value
     * the calendar mark and the started intent must carry.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /** The team log as the Manage tab opens it: Main2Activity type 3. */
    private fun openTeamLog(): MyLogFragment {
        // setup() drives the activity through create, start and resume, but its fragment can
        // attach later, so the loop polls the fragment manager until a MyLogFragment has a view.
        val intent = Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java).putExtra("type", 3)
        val main2 = Robolectric.buildActivity(Main2Activity::class.java, intent).setup().get()
        var page: MyLogFragment? = null
        idleUntil {
            page = main2.supportFragmentManager.fragments.filterIsInstance<MyLogFragment>().firstOrNull()
            page?.view != null
        }
        return page!!
    }

    /** A colleague whose superior is the logged-in user. */
    private fun colleague(name: String) =
        serverRule.server.registerUser("13800000002", "secret2", name).apply { superiorPhone = "13800000001" }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; children are
     * visited lazily in index order, so the search stops at the first hit, and null means no view
     * in the tree matched.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The days the team calendar marks, as the calendar holds them (its scheme map). */
    @Suppress("UNCHECKED_CAST")
    private fun marks(calendar: CalendarView): Collection<Calendar> {
        // Reads two private fields by reflection, the CalendarView's delegate and then its scheme
        // map keyed by date; a null map yields an empty list, so callers can poll with
        // isNotEmpty().
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        val map = delegate.javaClass.getDeclaredField("mSchemeDatesMap").apply { isAccessible = true }.get(delegate)
        return (map as Map<String, Calendar>?)?.values ?: emptyList()
    }

    @Test
    fun theTeamCalendarShowsWhoWrote_andTappingAMemberOpensTheirLog() {
        // Registered with the logged-in user as superior, so this member shows up in the team
        // list.
        val lisi = colleague("李四")
        serverRule.server.loggedIn()
        // Today's daily tied to the member's id: the calendar should mark this day and the
        // member's slot should open this log.
        serverRule.server.store.add("daily", JsonObject().apply {
            addProperty("userId", lisi.id); addProperty("dailyTime", today); addProperty("content", "拜访三位客户")
        })
        val page = openTeamLog()

        val calendar = page.requireView().findViewById<CalendarView>(R.id.calendarView)
        // Marks arrive only after the page's own load, so wait for the map to fill; single() then
        // proves exactly one day is marked.
        idleUntil { marks(calendar).isNotEmpty() }
        val mark = marks(calendar).single()
        // The mark's fields are formatted as they are, so the month must be 1-based for the match:
        // year 2026, month 3, day 7 gives 2026-03-07.
        assertEquals(today, String.format("%d-%02d-%02d", mark.year, mark.month, mark.day))
        assertEquals("全部", mark.scheme)

        var name: View? = null
        val team = DataBindingUtil.getBinding<FragmentMylogBinding>(page.requireView())!!.logRecyclerView
        // Polls until the member's name is bound into a row of the team list.
        tickUntil { name = find(team, "李四"); name != null }
        var row = name!!
        // Climbs from the name's TextView to the nearest ancestor that holds clPerson1, which is
        // the row with the four person slots.
        while (row.findViewById<View>(R.id.clPerson1) == null) row = row.parent as View
        // a row holds up to four people: the user first, then his members
        val slot = listOf(R.id.tvName1, R.id.tvName2, R.id.tvName3, R.id.tvName4).indexOf(name!!.id)
        // The name's id picks the slot: tvName2 gives index 1, so clPerson2 is clicked; a name in
        // none of the four slots gives -1 and the list access throws.
        row.findViewById<View>(listOf(R.id.clPerson1, R.id.clPerson2, R.id.clPerson3, R.id.clPerson4)[slot]).performClick()
        // The slot click should have started WrittenLogActivity, with a Person parcel for the
        // member and today's date as extras.
        val opened = nextStartedIntent()
        assertEquals(WrittenLogActivity::class.java.name, opened.component!!.className)
        assertEquals(lisi.id, opened.getParcelableExtra<Person>("person")!!.id)
        assertEquals(today, opened.getStringExtra("date"))
    }

    @Test
    fun theRemindActionOpensThePersonChooserForReminders() {
        colleague("李四")
        serverRule.server.loggedIn()
        val page = openTeamLog()

        // leftImage is the remind action; the test waits until it is shown before clicking.
        val remind = DataBindingUtil.getBinding<FragmentMylogBinding>(page.requireView())!!.leftImage
        idleUntil { remind.isShown }
        remind.performClick()
        val opened = nextStartedIntent()
        assertEquals(ChoosePersonActivity::class.java.name, opened.component!!.className)
        // The chooser must receive a Config parcel with type 3.
        assertEquals(3, opened.getParcelableExtra<Config>("config")!!.type)
    }

    @Test
    fun filteringTheTeamToThoseWhoWrote_leavesOutTheOthers() {
        val lisi = colleague("李四")
        // A second member with no log, the one the filter should hide.
        serverRule.server.registerUser("13800000003", "secret3", "王五").apply { superiorPhone = "13800000001" }
        serverRule.server.loggedIn()
        serverRule.server.store.add("daily", JsonObject().apply {
            addProperty("userId", lisi.id); addProperty("dailyTime", today); addProperty("content", "拜访三位客户")
        })
        val page = openTeamLog()
        val team = DataBindingUtil.getBinding<FragmentMylogBinding>(page.requireView())!!.logRecyclerView
        // Each call lays the list out at a fixed 1080 by 4000, so RecyclerView creates item views
        // whatever room the page leaves. It then returns the first child bound as
        // AdapterHavechildlogInfoBinding, the header row, or null.
        fun header(): AdapterHavechildlogInfoBinding? {
            team.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            team.layout(0, 0, 1080, 4000)
            return (0 until team.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(team.getChildAt(it)) }.filterIsInstance<AdapterHavechildlogInfoBinding>().firstOrNull()
        }
        // Waits for both the header and the log-less member's row, so the later check that he is
        // hidden means something.
        idleUntil { header() != null && find(team, "王五") != null }

        // The header's filter button shows a DialogFragment tagged "filter"; its btYj button then
        // narrows the list.
        header()!!.btFilter.performClick()
        val screen = page.requireActivity()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("filter")?.view != null }
        (screen.supportFragmentManager.findFragmentByTag("filter") as DialogFragment).requireView().findViewById<View>(R.id.btYj).performClick()

        // The header's info text switching to a count of one submission today shows the filter has
        // applied.
        idleUntil { header()?.tvInfo?.text.toString().startsWith("今日已提交：1人") }
        assertTrue(find(team, "李四")!!.isShown)
        // The log-less member counts as hidden whether his row is gone, giving null, or is present
        // but not shown.
        assertFalse(find(team, "王五")?.isShown ?: false)
    }
}
