/*
 * Robolectric tests for the summary-list page of the record tab. The first test adds that page
 * through the record tab's menu dialog. It checks that the server stores the new menu order and
 * that the page lists a daily seeded on the server under its day heading. The second test stores a
 * menu starting with 4 so the page shows first, and puts an unsent summary in updatenewsummary.db.
 * It then checks that showing the page uploads that summary once.
 */
package com.galvalin.baodao.ui.home.record.sum

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.dialog.EditRecordTitleDialog
import com.galvalin.baodao.databinding.FragmentRecordBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.screenBinding
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.openRecordTab
import com.galvalin.baodao.testing.shownPage
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.home.instans.SelecteMenuData
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/** The summary list: a page of the record tab, chosen through its menu (type 4). */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SumFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun choosingTheSummaryListTabStoresTheMenu_andListsTheStoredDailies() {
        val me = serverRule.server.loggedIn()
        serverRule.server.store.add("daily", JsonObject().apply {
            // A daily on a fixed date; its day of month, 19, becomes the list heading checked at
            // the end.
            addProperty("userId", me.id); addProperty("dailyTime", "2026-11-19"); addProperty("dailyHours", "09:00")
            addProperty("content", "拜访客户"); addProperty("updateTime", 1000L)
        })
        val (main, record) = openRecordTab()

        // addBindings shows EditRecordTitleDialog, tagged "menu".
        screenBinding<FragmentRecordBinding>(record).addBindings.performClick()
        var dialog: EditRecordTitleDialog? = null
        idleUntil { dialog = main.supportFragmentManager.findFragmentByTag("menu") as EditRecordTitleDialog?; dialog?.view != null }
        // The second title list holds entries with a leading plus; clicking one adds it, and
        // btEdit saves the edited menu.
        val others = dialog!!.requireView().findViewById<RecyclerView>(R.id.rvTitles2)
        others.findContainingItemView(findText(others, "+总结列表")!!)!!.performClick()
        dialog!!.requireView().findViewById<View>(R.id.btEdit).performClick()
        val tabs = screenBinding<FragmentRecordBinding>(record).recyclerView
        // Waits for the new tab to appear in the tab strip, then selects it.
        idleUntil { findText(tabs, "总结列表") != null }
        tabs.findContainingItemView(findText(tabs, "总结列表")!!)!!.performClick()

        // Reads the menu back from the server and parses it as SelecteMenuData; the added page
        // must follow the three it already held.
        val menu = GsonUtil.fromJson(JSONUtils.getString(RetrofitFactory.instance.getUserMenu().blockingFirst(), "data"), SelecteMenuData::class.java)
        assertEquals(listOf("计划", "总结", "已交日志", "总结列表"), menu.selecteMenu.map { it.name })
        val sum = record.shownPage<SumFragment>()
        val list = listShowing(sum.requireView(), sum.viewDelegate.viewModel.adapter)
        tickUntil { findText(list, "拜访客户") != null }   // the rows bind their text on the next frame
        assertNotNull(findText(list, "拜访客户"))
        assertNotNull(findText(list, "19")) // the day's heading
    }

    @Test
    fun aSummaryLeftUnsentIsSentWhenTheSummaryListShows() {
        serverRule.server.loggedIn()
        // The menu starts with 4, so the record tab shows the summary list directly.
        RetrofitFactory.instance.setMenu("4,1,2,3").blockingFirst()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // A summary with a fresh id and priority 2 exists only in the local database; the server
        // has no daily rows.
        val unsent = SumRsp.SumBean().apply {
            id = UUID.randomUUID().toString(); dailyTime = today; content = "整理客户资料"; priority = 2
            createTime = Date().time; updateTime = Date().time
        }
        DBUtils.getSession(RuntimeEnvironment.getApplication(), "updatenewsummary.db").sumRspDao
            .insertOrReplace(SumRsp(null, today, arrayListOf(unsent)))

        val (_, record) = openRecordTab()
        record.shownPage<SumFragment>()

        // Showing the page should trigger the upload; single() proves it was sent once, and its
        // dailyTime must be kept.
        idleUntil { serverRule.server.store.rows("daily").isNotEmpty() }
        val daily = serverRule.server.store.rows("daily").single()
        assertEquals("整理客户资料", daily["content"].asString)
        assertEquals(today, daily["dailyTime"].asString)
    }
}
