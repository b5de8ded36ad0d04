/*
 * Opens TagReportDetailsActivity with the extras ReportActivity passes, over rows seeded in the
 * fake server, and checks the figures its view model derives. The first test totals a month's
 * visits, draws one chart point per day and opens DailyReportActivity with the same period type.
 * The second narrows the daily-log figures to one company group picked in ReprotGruopPicker.
 * Seeded rows link through the store's keys: store.add returns the group row with its id, which
 * the membership row then refers to.
 */
package com.galvalin.baodao.ui.report.tagreportdetails

import android.content.Intent
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityTagReportDetailsBinding
import com.galvalin.baodao.dialog.ReprotGruopPicker
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.screenBinding
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.report.daily.DailyReportActivity
import com.galvalin.baodao.ui.report.instans.ReportRsp
import com.github.mikephil.charting.charts.LineChart
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class TagReportDetailsActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    @Test
    fun theVisitMetricOfTheMonth_isChartedAndTotalled_andLeadsToTheDailyReports() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        server.store.add("daily", JsonObject().apply {
            addProperty("userId", member.id); addProperty("dailyTime", LocalDate.now().toString())
            // repeat(2) puts two type-1 visits into one daily row, so a single report yields a
            // total of two.
            add("visits", JsonArray().apply { repeat(2) { add(JsonObject().apply { addProperty("type", 1) }) } })
            add("tags", JsonArray())
        })
        // as ReportActivity.reportDetails opens it: visits, team figures, this month
        val screen = open(Intent(RuntimeEnvironment.getApplication(), TagReportDetailsActivity::class.java)
            .putExtra("details", 1).putExtra("showType", 2).putExtra("type", 3).putExtra("rsp", ReportRsp())
            .putExtra("year", LocalDate.now().year)) as TagReportDetailsActivity
        val viewModel = screen.viewDelegate.viewModel
        idleUntil { viewModel.totalText.value != null }
        // The total is the visit count, 2, followed by a unit character.
        assertEquals("2次", viewModel.totalText.value)
        // The line chart holds one entry per day of the current month, for example 31 in a 31-day
        // month.
        assertEquals(LocalDate.now().lengthOfMonth(), screen.findViewById<LineChart>(R.id.chart).data.entryCount)

        screen.viewDelegate.openReport() // the daily-reports row's click
        val daily = nextStartedIntent()
        assertEquals(DailyReportActivity::class.java.name, daily.component!!.className)
        // The month period, type 3, is passed on unchanged to the daily reports.
        assertEquals(3, daily.getIntExtra("type", 0))
    }

    @Test
    fun pickingAGroup_countsTheDailiesOfItsMembersOnly() {
        val leader = server.loggedIn()
        val li = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        // The second member writes nothing, so they are due a log but add none to the written
        // count.
        server.registerUser("13800000003", "secret3", "王五").apply { superiorPhone = leader.phone }
        server.store.add("daily", JsonObject().apply { addProperty("userId", li.id); addProperty("dailyTime", LocalDate.now().toString()) })
        // store.add returns the stored row, and its generated id ties the membership row below to
        // this group.
        val group = server.store.add("companyGroup", JsonObject().apply { addProperty("userId", leader.id); addProperty("name", "一组") })
        server.store.add("companyGroupUser", JsonObject().apply { addProperty("groupId", group.get("id").asString); addProperty("userId", li.id) })
        // as ReportActivity.reportDetails opens it: daily logs, team figures, today
        val screen = open(Intent(RuntimeEnvironment.getApplication(), TagReportDetailsActivity::class.java)
            .putExtra("details", 7).putExtra("showType", 2).putExtra("type", 1).putExtra("rsp", ReportRsp())
            .putExtra("year", LocalDate.now().year)) as TagReportDetailsActivity
        val viewModel = screen.viewDelegate.viewModel
        // For today, two members are each due one log, 2 in all, and one was written; groups.size
        // of 2 is the picker's two entries.
        idleUntil { viewModel.summaryText.value == "应该完成2份日志，实际完成1份日志" && viewModel.groups.size == 2 }

        screenBinding<ActivityTagReportDetailsBinding>(screen).titleFive.performClick() // the group label
        // The cast is nullable because findFragmentByTag returns null until the picker has been
        // added.
        idleUntil { (screen.supportFragmentManager.findFragmentByTag("group") as ReprotGruopPicker?)?.view != null }
        val list = (screen.supportFragmentManager.findFragmentByTag("group") as ReprotGruopPicker).requireView().findViewById<RecyclerView>(R.id.rv)
        // Both rows must be laid out before a row view can be clicked.
        tickUntil { list.childCount == 2 }
        // The second row is the seeded group; once it is chosen, only its single member is due,
        // giving 1 due and 1 written.
        list.getChildAt(1).performClick()
        idleUntil { viewModel.summaryText.value == "应该完成1份日志，实际完成1份日志" }
        assertEquals("一组", viewModel.groupNameText.value)
    }
}
