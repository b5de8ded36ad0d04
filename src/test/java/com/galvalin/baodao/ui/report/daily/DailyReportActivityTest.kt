/*
 * Checks DailyReportActivity, the per-member list of daily-report counts, against rows seeded in
 * the fake server. Each test logs in a leader, registers members whose superiorPhone points at the
 * leader, and adds "daily" rows for the days they wrote. It then opens the screen with type, id
 * and year extras and reads the view model's adapter data; some tests also read the text rendered
 * in the list. The expected counts follow the current date: a month's total is the number of days
 * so far, and a future year's total is zero.
 */
package com.galvalin.baodao.ui.report.daily

import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.galvalin.baodao.databinding.ActivityDailyReportBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.screenBinding
import com.galvalin.baodao.server.User
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Fixes the simulated screen at 411 by 891 dp for every test in the class.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class DailyReportActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    /**
     * A getter, so each use reads the server of the rule for the current test.
     */
    private val server get() = serverRule.server

    @Test
    fun theMembersDailyReports_listHowManyDaysEachWrote() {
        val leader = server.loggedIn()
        // Setting superiorPhone to the leader's phone is what puts the member on the leader's team
        // in these reports.
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        // One daily row dated today counts as one day written.
        server.store.add("daily", JsonObject().apply { addProperty("userId", member.id); addProperty("dailyTime", LocalDate.now().toString()) })
        // as TagReportDetailsActivity.dailyReport opens it: this month, the whole team
        val screen = open(Intent(RuntimeEnvironment.getApplication(), DailyReportActivity::class.java)
            .putExtra("type", 3).putExtra("id", "").putExtra("year", LocalDate.now().year)) as DailyReportActivity
        val adapter = screen.viewDelegate.viewModel.adapter
        idleUntil { adapter.data.isNotEmpty() }

        val row = adapter.data.single()
        assertEquals("李四", row.name)
        assertEquals(1, row.writeCount)
        // totalCount is the number of days of the month up to today; on the 16th it is 16, and the
        // row then shows 1 and /16.
        assertEquals(LocalDate.now().dayOfMonth, row.totalCount)
        // the row reads whose it is and how many days of the month they wrote
        val list = listShowing(screen.window.decorView, adapter)
        // The row text joins the member's name with a fixed suffix.
        tickUntil { findText(list, "李四日志完成") != null }
        assertNotNull(findText(list, "李四日志完成"))
        assertNotNull(findText(list, "1"))
        assertNotNull(findText(list, "/" + LocalDate.now().dayOfMonth))
    }

    /** This month's reports of the whole team, as TagReportDetailsActivity opens them. */
    private fun monthReports() = open(Intent(RuntimeEnvironment.getApplication(), DailyReportActivity::class.java)
        .putExtra("type", 3).putExtra("id", "").putExtra("year", LocalDate.now().year)) as DailyReportActivity

    /**
     * With wroteToday the member gets one daily row for today, otherwise none, so their writeCount
     * is 1 or 0.
     */
    private fun member(leader: User, phone: String, name: String, wroteToday: Boolean) =
        server.registerUser(phone, "secret", name).apply {
            superiorPhone = leader.phone
            if (wroteToday) server.store.add("daily", JsonObject().apply { addProperty("userId", id); addProperty("dailyTime", LocalDate.now().toString()) })
        }

    @Test
    fun searchingAName_listsOnlyTheMatchingMembers() {
        val leader = server.loggedIn()
        member(leader, "13800000002", "李四", true)
        member(leader, "13800000003", "王五", false)
        val screen = monthReports()
        val adapter = screen.viewDelegate.viewModel.adapter
        idleUntil { adapter.data.size == 2 }

        val binding = screenBinding<ActivityDailyReportBinding>(screen)
        // The search runs on the IME search action rather than on text change, and the typed
        // character occurs only in the second member's name.
        binding.inputText.setText("王")
        binding.inputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { adapter.data.size == 1 }
        assertEquals(listOf("王五"), adapter.data.map { it.name })
    }

    @Test
    fun theSortButton_turnsTheOrderByReportsWritten() {
        val leader = server.loggedIn()
        member(leader, "13800000002", "李四", true)
        member(leader, "13800000003", "王五", false)
        val screen = monthReports()
        val adapter = screen.viewDelegate.viewModel.adapter
        idleUntil { adapter.data.size == 2 }
        // At first the member with no reports comes before the one with one report.
        assertEquals(listOf("王五", "李四"), adapter.data.map { it.name })

        val sort = screenBinding<ActivityDailyReportBinding>(screen).toolbarTitle
        sort.performClick()
        // One click on toolbarTitle flips the order, putting the one-report member first, and the
        // button then shows the descending label.
        idleUntil { adapter.data.first().name == "李四" }
        assertEquals(listOf("李四", "王五"), adapter.data.map { it.name })
        assertEquals("降序", sort.text.toString())
    }

    @Test
    fun aFutureYearsReports_listTheMembersWithNoDaysDue() {
        val leader = server.loggedIn()
        member(leader, "13800000002", "李四", false)
        // as TagReportDetailsActivity.dailyReport opens a year's reports, for next year
        val screen = open(Intent(RuntimeEnvironment.getApplication(), DailyReportActivity::class.java)
            .putExtra("type", 4).putExtra("id", "").putExtra("year", LocalDate.now().year + 1)) as DailyReportActivity
        val adapter = screen.viewDelegate.viewModel.adapter
        idleUntil { adapter.data.isNotEmpty() }
        // The member is still listed, but with no days due, so the row shows /0.
        assertEquals(0, adapter.data.single().totalCount)

        val list = listShowing(screen.window.decorView, adapter)
        tickUntil { findText(list, "/0") != null }
        assertNotNull(findText(list, "李四日志完成"))
        assertNotNull(findText(list, "/0"))
    }
}
