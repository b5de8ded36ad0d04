/*
 * Robolectric tests of the month plan page, opened as Main2Activity type 1. They cover the
 * calendar marking a planned day, the unfinished-only filter, choosing a month through the "time2"
 * picker, and turning off the daily quote through the "info" prompt. Plans are seeded in the
 * server store for today's date. The page builds its month on a delay and the filter takes one tap
 * a second, so checks poll with tickUntil and the filter test sleeps between taps. texts and
 * allViews walk the view tree recursively, so cells and buttons are found by content rather than
 * by position.
 */
package com.galvalin.baodao.ui.home.record.monthplan

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.NumberPickerView
import com.galvalin.baodao.databinding.FragmentMonthplanBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.TimePickerDialog3
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.screenBinding
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
import com.galvalin.baodao.utils.DBUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

/** A phone-sized screen, tall enough for the whole month's grid. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MonthPlanTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * This uses the JVM's default time zone. The same string serves the seeded plans, the planDay
     * query and the expected date extra.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /** The plan page as the Manage tab opens it: Main2Activity type 1. */
    private fun openMonthPlan(): Pair<Main2Activity, MonthPlanFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java).putExtra("type", 1)
        val main2 = Robolectric.buildActivity(Main2Activity::class.java, intent).setup().get()
        var page: MonthPlanFragment? = null
        idleUntil {
            page = main2.supportFragmentManager.fragments.filterIsInstance<MonthPlanFragment>().firstOrNull()
            page?.view != null
        }
        return main2 to page!!
    }

    /**
     * Depth-first, this collects the text of every TextView under view in child order; non-text
     * leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theCalendarMarksAPlannedDay_andTappingItOpensThatDay() {
        val me = serverRule.server.loggedIn()
        serverRule.server.store.add("plan", JsonObject().apply {
            addProperty("userId", me.id); addProperty("planDay", today); addProperty("content", "拜访王总")
            addProperty("status", 0); addProperty("updateTime", System.currentTimeMillis())
        })
        val (_, page) = openMonthPlan()

        val cal = page.requireView().findViewById<RecyclerView>(R.id.cal)
        var day: View? = null
        tickUntil { // the page builds its month 500 ms after it shows
            // Each tick scans the visible cells for one holding the plan content and keeps that
            // cell for the tap.
            day = (0 until cal.childCount).map { cal.getChildAt(it) }.firstOrNull { "拜访王总" in texts(it) }
            day != null
        }
        day!!.performClick()
        val opened = nextStartedIntent()
        assertEquals(PlanInDayActivity::class.java.name, opened.component!!.className)
        // The day page receives the tapped day as "date", the same yyyy-MM-dd string the plan was
        // stored under.
        assertEquals(today, opened.getStringExtra("date"))
    }

    /**
     * Every seeded plan is dated today; the filter test treats status 0 as unfinished and 1 as
     * finished.
     */
    private fun plan(userId: String, content: String, status: Int) = serverRule.server.store.add("plan", JsonObject().apply {
        addProperty("userId", userId); addProperty("planDay", today); addProperty("content", content)
        addProperty("status", status); addProperty("updateTime", System.currentTimeMillis())
    })

    /** Waits until the month grid, as the screen lays it out, shows [done] of its texts. */
    private fun gridShows(cal: RecyclerView, done: (List<String>) -> Boolean) = tickUntil { done(texts(cal)) }

    @Test
    fun theFilterShowsOnlyUnfinishedPlans_andTurnedOffShowsAllAgain() {
        val me = serverRule.server.loggedIn()
        plan(me.id, "拜访王总", 0); plan(me.id, "写周报", 1)
        val (_, page) = openMonthPlan()
        val cal = page.requireView().findViewById<RecyclerView>(R.id.cal)
        gridShows(cal) { "拜访王总" in it && "写周报" in it }

        // the filter: the page's tappable image other than the back arrow
        val binding = screenBinding<FragmentMonthplanBinding>(page)
        // single fails unless exactly one clickable ImageView other than the back arrow exists, so
        // adding another tappable image breaks this lookup.
        val filter = allViews(binding.root).filterIsInstance<ImageView>().single { it.hasOnClickListeners() && it !== binding.leftImage }
        // another screen reading the day meanwhile (PlanInDay shares the session) keeps all its plans
        val row = DBUtils.getSession(RuntimeEnvironment.getApplication(), "newplan.db").planRspDao.queryBuilder()
            .where(PlanRspDao.Properties.DateString.eq(today)).unique()
        filter.performClick()
        gridShows(cal) { "拜访王总" in it && "写周报" !in it }
        assertTrue(filter.isSelected)
        // The row was read before the filter was applied and still holds both plans. Filtering the
        // grid therefore leaves the cached day's entries intact.
        assertEquals(2, row.data.size)

        Thread.sleep(1100) // the button takes one tap a second
        filter.performClick()
        gridShows(cal) { "拜访王总" in it && "写周报" in it }
        assertFalse(filter.isSelected)
    }

    @Test
    fun pickingDecemberShowsItsDaysAfterTheBlankCellsBeforeTheFirst() {
        serverRule.server.loggedIn()
        val (main2, page) = openMonthPlan()
        val cal = page.requireView().findViewById<RecyclerView>(R.id.cal)
        // This waits until the adapter has cells, so the picker opens over a built month.
        gridShows(cal) { cal.adapter!!.itemCount > 0 }

        screenBinding<FragmentMonthplanBinding>(page).titleText.performClick()
        var picker: TimePickerDialog3? = null
        idleUntil { picker = main2.supportFragmentManager.findFragmentByTag("time2") as TimePickerDialog3?; picker?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the picker first turns to the month shown
        picker!!.requireView().findViewById<NumberPickerView>(R.id.npYear).value = 2026
        picker!!.requireView().findViewById<NumberPickerView>(R.id.npMonth).value = 12
        // The current list is kept so the grid can be detected, by identity, receiving a new list
        // for December.
        val before = (cal.adapter as ListAdapter).data
        picker!!.requireView().findViewById<View>(R.id.btCheck).performClick()

        // 1 December 2026 is a Tuesday: two blank cells (Sunday, Monday), then the 31 days; January's first days are left out
        gridShows(cal) { (cal.adapter as ListAdapter).data !== before }
        assertEquals(33, cal.adapter!!.itemCount)
    }

    /**
     * This returns the view itself and then every descendant, depth-first; the filter lookup
     * searches this list.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    @Test
    fun closingTheDailyQuoteTurnsItsSettingOffOnTheServer() {
        val me = serverRule.server.loggedIn()
        val (main2, page) = openMonthPlan()

        page.requireView().findViewById<View>(R.id.noPhrase).performClick()
        var prompt: PromptDialog? = null
        idleUntil { prompt = main2.supportFragmentManager.findFragmentByTag("info") as PromptDialog?; prompt?.view != null }
        prompt!!.requireView().findViewById<View>(R.id.popOk).performClick()

        // The setting row is re-read on each call; single fails if this user has no 每日一语 setting
        // or more than one.
        val setting = { serverRule.server.store.rows("setting").single { it["userId"].asString == me.id && it["name"].asString == "每日一语" } }
        // isOpen 0 is the off state expected once the prompt is confirmed.
        idleUntil { setting()["isOpen"].asInt == 0 }
        assertEquals(0, setting()["isOpen"].asInt)
        // GONE, not INVISIBLE: the quote panel leaves the layout entirely.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.clPhrase).visibility)
    }
}
