/*
 * Seeds one team member with two daily reports, one today and one on the first day of this year.
 * Each report has a single type-1 visit carrying a gift price. The test checks how ReportActivity
 * totals them for its default period and again after the year is picked in ReportTimePickDialog.
 * It then opens one metric and checks the period type handed to TagReportDetailsActivity.
 */
package com.galvalin.baodao.ui.report.reporthome

import android.content.Intent
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ReportTimePickDialog
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.report.tagreportdetails.TagReportDetailsActivity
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
class ReportActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    /**
     * Each call adds one daily row with one visit, so every row adds 1 to the visit count and its
     * gift price to the gift total.
     */
    private fun daily(userId: String, day: LocalDate, gift: Int) = server.store.add("daily", JsonObject().apply {
        addProperty("userId", userId); addProperty("dailyTime", day.toString()); addProperty("content", "拜访客户")
        add("visits", JsonArray().apply { add(JsonObject().apply { addProperty("type", 1); addProperty("giftName", "花"); addProperty("giftPrice", gift) }) })
        add("tags", JsonArray())
    })

    @Test
    fun theTeamReport_countsTheMembersDailiesOfTheChosenPeriod_andOpensAMetric() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        daily(member.id, LocalDate.now(), 100)
        daily(member.id, LocalDate.now().withDayOfYear(1), 50)
        val screen = open(Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)) as ReportActivity
        val viewModel = screen.viewDelegate.viewModel
        // The default period covers only today's row: 1 visit and 100 in gifts.
        idleUntil { viewModel.report.groupResultMap.visitCount == 1 }
        assertEquals(100.0, viewModel.report.groupResultMap.giftPrice, 0.0)

        screen.viewDelegate.loadData() // the period label's click
        idleUntil { screen.supportFragmentManager.findFragmentByTag("type") != null }
        (screen.supportFragmentManager.findFragmentByTag("type") as ReportTimePickDialog).requireView().findViewById<android.view.View>(R.id.btYear).performClick()
        idleUntil { viewModel.report.groupResultMap.visitCount == 2 }
        // Over the year both rows count: 2 visits, and 100 + 50 = 150 in gifts.
        assertEquals(150.0, viewModel.report.groupResultMap.giftPrice, 0.0)
        assertEquals("当年", viewModel.dateLabel.value)

        screen.viewDelegate.openReport(1) // the visit row's click
        val details = nextStartedIntent()
        assertEquals(TagReportDetailsActivity::class.java.name, details.component!!.className)
        // Type 4 carries the year period on to the details screen, the same value
        // DailyReportActivityTest uses to open a year's reports.
        assertEquals(4, details.getIntExtra("type", 0))
    }
}
