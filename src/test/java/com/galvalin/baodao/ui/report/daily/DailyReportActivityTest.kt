package com.galvalin.baodao.ui.report.daily

import android.content.Intent
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DailyReportActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    @Test
    fun theMembersDailyReports_listHowManyDaysEachWrote() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        server.store.add("daily", JsonObject().apply { addProperty("userId", member.id); addProperty("dailyTime", LocalDate.now().toString()) })
        // as TagReportDetailsActivity.dailyReport opens it: this month, the whole team
        val screen = open(Intent(RuntimeEnvironment.getApplication(), DailyReportActivity::class.java)
            .putExtra("type", 3).putExtra("id", "").putExtra("year", LocalDate.now().year)) as DailyReportActivity
        val adapter = screen.viewDelegate.viewModel.adapter
        idleUntil { adapter.data.isNotEmpty() }

        val row = adapter.data.single()
        assertEquals("李四", row.name)
        assertEquals(1, row.writeCount)
        assertEquals(LocalDate.now().dayOfMonth, row.totalCount)
    }
}
