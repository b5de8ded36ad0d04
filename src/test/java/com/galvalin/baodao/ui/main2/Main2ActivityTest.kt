/*
 * Opens Main2Activity with a "type" extra and checks which record page it hosts. It then drives
 * the month-plan calendar overlay down to a tap on today's cell, which must start
 * PlanInDayActivity with that date. A user is logged in before each test. shownPage finds the
 * month page the calendar's ViewPager has scrolled to, and that page's rv list holds one Calendar
 * item per day cell.
 */
package com.galvalin.baodao.ui.main2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentActivity
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.ui.home.record.monthplan.MonthPlanFragment
import com.galvalin.baodao.ui.home.record.mylog.MyLogFragment
import com.galvalin.baodao.ui.home.record.suminday.SumInDayFragment
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView2
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class Main2ActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Before
    fun logIn() {
        serverRule.server.loggedIn()
    }

    /**
     * The activity is built from an explicit intent, so the "type" extra is present when setup
     * runs its lifecycle.
     */
    private fun open(type: Int): FragmentActivity = Robolectric.buildActivity(Main2Activity::class.java,
        Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java).putExtra("type", type)).setup().get()

    /**
     * Reified so that F can be used in an is check. It waits up to 3000 ms for a visible fragment
     * of type F, then checks again, so the result reflects the state after the wait.
     */
    private inline fun <reified F> FragmentActivity.shows(): Boolean {
        idleUntil(3_000) { supportFragmentManager.fragments.any { it is F && it.isVisible } }
        return supportFragmentManager.fragments.any { it is F && it.isVisible }
    }

    @Test
    fun eachRecordTypeOpensItsPageInFullScreen() {
        // Types 1, 2 and 3 must show the month plan, day summary and log pages, in that order.
        assertTrue(open(1).shows<MonthPlanFragment>())
        assertTrue(open(2).shows<SumInDayFragment>())
        assertTrue(open(3).shows<MyLogFragment>())
    }

    @Test
    fun tappingADayOfTheMonthOverlayOpensThatDaysPlans() {
        val main2 = open(1) as Main2Activity
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // as the plan card fills and shows it (PlanNavigator.updateCalendar / openMonthPlan)
        main2.setcal(hashMapOf(today to listOf("0拜访王总")))
        main2.showMonthPlan()
        // Idling the main looper runs the work that showing the overlay posted, so the calendar
        // pages exist before they are searched.
        shadowOf(Looper.getMainLooper()).idle()

        val days = shownPage(main2.findViewById<CalendarView2>(R.id.calendarView))!!.findViewById<RecyclerView>(R.id.rv)
        val adapter = days.adapter as BaseQuickAdapter<*, *>
        // The cell index comes from matching each Calendar's dateString to today, which relies on
        // dateString using the same yyyy-MM-dd form.
        val cell = adapter.data.indexOfFirst { (it as Calendar).dateString == today }
        // the generated layout gives the overlay no height: lay the month out as on a tall screen
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        days.layout(0, 0, 1080, 4000)
        // findViewHolderForAdapterPosition only returns a holder for a row that has been laid out,
        // which is why the measure and layout come first.
        days.findViewHolderForAdapterPosition(cell)!!.itemView.performClick()

        val opened = nextStartedIntent()
        assertEquals(PlanInDayActivity::class.java.name, opened.component!!.className)
        // The started intent must carry the tapped day as its "date" extra, the same text that
        // keys the plan map.
        assertEquals(today, opened.getStringExtra("date"))
    }

    /** The month page the pager shows now. */
    private fun shownPage(view: View): View? {
        val parent = view.parent
        // A page is the shown one when its left edge equals the pager's scrollX. The search is
        // depth-first and returns the first match, or null if no page lines up.
        if (parent is ViewPager && view.left == parent.scrollX) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shownPage(view.getChildAt(i))?.let { return it }
        return null
    }
}
