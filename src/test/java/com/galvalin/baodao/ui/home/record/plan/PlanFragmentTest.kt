/*
 * Robolectric tests for the plan page of the record tab. Each test logs in and uses
 * RetrofitFactory to store a menu that begins with 5, so the plan list is the page the record tab
 * shows. It then seeds plans on the fake server or in the local updatenewplan.db and drives the
 * UI. The tests cover four cases: delaying a plan through the "delay" picker rewrites its planDay
 * on the server, a locally stored plan is uploaded when the list shows, leaving the day's editor
 * unsaved still leaves the plan listed, and the right icon opens MonthPlanFragment in
 * Main2Activity.
 */
package com.galvalin.baodao.ui.home.record.plan

import android.view.View
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityEditPlanBinding
import com.galvalin.baodao.databinding.FragmentPlanBinding
import com.galvalin.baodao.dialog.TimePickerDialog2
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.openRecordTab
import com.galvalin.baodao.testing.screenBinding
import com.galvalin.baodao.testing.shownPage
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.editplan.editplaninlist.EditPlanActivity
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.record.RecordFragment
import com.galvalin.baodao.ui.home.record.monthplan.MonthPlanFragment
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.DBUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/** The plan list: a page of the record tab, chosen through its menu (type 5); here the user chose it first. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PlanFragmentTest {
    /**
     * A fresh fake server wraps each test.
     */
    @get:Rule
    val serverRule = ServerRule()

    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    @Test
    fun thePlanListShowsAPlan_andDelayingItMovesItOnTheServer() {
        val me = serverRule.server.loggedIn()
        // blockingFirst waits until the menu call completes on the fake server, so the record tab
        // reads the new menu when it opens.
        RetrofitFactory.instance.setMenu("5,1,2,3").blockingFirst()
        // The row object returned by add is read again after the delay, so the test sees the
        // server's update through this same object.
        val plan = serverRule.server.store.add("plan", JsonObject().apply {
            addProperty("userId", me.id); addProperty("planDay", today); addProperty("content", "回访王总")
            addProperty("status", 0); addProperty("updateTime", 2000L)
        })
        val (main, record) = openRecordTab()

        val page = record.shownPage<PlanFragment>()
        // The list the page's view-model adapter is bound to; the row is then found by its content
        // text.
        val list = listShowing(page.requireView(), page.viewDelegate.viewModel.adapter)
        // findContainingItemView climbs from the matched text to its item view, which holds that
        // row's own rightButton.
        val row = list.findContainingItemView(findText(list, "回访王总")!!)!!
        // The row's right button shows a TimePickerDialog2 tagged "delay" in the host activity's
        // fragment manager.
        row.findViewById<View>(R.id.rightButton).performClick()
        var picker: TimePickerDialog2? = null
        idleUntil { picker = main.supportFragmentManager.findFragmentByTag("delay") as TimePickerDialog2?; picker?.view != null }
        // setDate sets the picker's date and btCheck confirms it, which should send the new
        // planDay to the server.
        picker!!.setDate("2030-01-15")
        picker!!.requireView().findViewById<View>(R.id.btCheck).performClick()

        // The update reaches the server asynchronously, so wait for the stored row's planDay to
        // change.
        idleUntil { plan["planDay"].asString == "2030-01-15" }
        assertEquals("2030-01-15", plan["planDay"].asString)
    }

    @Test
    fun aPlanChangedOfflineIsSentWhenThePlanListShows() {
        val me = serverRule.server.loggedIn()
        RetrofitFactory.instance.setMenu("5,1,2,3").blockingFirst()
        // A plan with a fresh UUID and status 1 exists only locally; the server starts with no
        // plan rows.
        val changed = PlanRsp.PlanBean("给王总回电话").apply {
            id = UUID.randomUUID().toString(); planDay = today; status = 1; updateTime = Date().time
        }
        // Stored in the updatenewplan.db session, from which the shown list is expected to send
        // it.
        DBUtils.getSession(RuntimeEnvironment.getApplication(), "updatenewplan.db").planRspDao
            .insertOrReplace(PlanRsp(null, today, today, arrayListOf(changed)))

        val (_, record) = openRecordTab()
        record.shownPage<PlanFragment>()

        // Showing the list should trigger the upload; single() then proves it was sent exactly
        // once.
        idleUntil { serverRule.server.store.rows("plan").isNotEmpty() }
        val plan = serverRule.server.store.rows("plan").single()
        assertEquals("给王总回电话", plan["content"].asString)
        assertEquals(1, plan["status"].asInt)
        // The server attributes the plan to the logged-in user, although the local bean set no
        // userId.
        assertEquals(me.id, plan["userId"].asString)
    }

    @Test
    fun leavingTheDaysPlanEditorUnsaved_leavesThePlanListShowingTheDay() {
        val me = serverRule.server.loggedIn()
        RetrofitFactory.instance.setMenu("5,1,2,3").blockingFirst()
        serverRule.server.store.add("plan", JsonObject().apply {
            addProperty("userId", me.id); addProperty("planDay", today); addProperty("content", "回访王总")
            addProperty("status", 0); addProperty("updateTime", 2000L)
        })
        // Built directly instead of through openRecordTab, so the test holds the
        // ActivityController and can pause, stop and restart the host around the editor.
        val host = Robolectric.buildActivity(MainActivity::class.java).setup()
        var record: RecordFragment? = null
        idleUntil { record = host.get().supportFragmentManager.fragments.filterIsInstance<RecordFragment>().firstOrNull(); record?.view != null }
        val page = record!!.shownPage<PlanFragment>()
        // Waits for the first load of the list before leaving it; the result is not needed.
        listShowing(page.requireView(), page.viewDelegate.viewModel.adapter)

        // leftIcon starts EditPlanActivity for the day's plans.
        screenBinding<FragmentPlanBinding>(page).leftIcon.performClick()
        val edit = nextStartedIntent()
        assertEquals(EditPlanActivity::class.java.name, edit.component!!.className)
        // Paused and stopped as the platform does when another activity starts, so that restart
        // and resume later run the page's resume path.
        host.pause().stop()
        val editor = open(edit)
        tickUntil { editor.bound<ActivityEditPlanBinding>().recyclerView.childCount == 2 } // the day's plan and the add row
        // Leaves the editor with back and without saving, then waits until it is finishing before
        // returning to the host.
        editor.onBackPressed()
        idleUntil { editor.isFinishing }
        host.restart().resume()

        // The condition never holds, so this is a plain wait bounded by the 2_000 limit.
        tickUntil(2_000) { false } // the list reloads on resume
        val list = listShowing(page.requireView(), page.viewDelegate.viewModel.adapter)
        assertNotNull(findText(list, "回访王总"))
    }

    @Test
    fun theMonthPlanIconOpensTheMonthPlan() {
        serverRule.server.loggedIn()
        RetrofitFactory.instance.setMenu("5,1,2,3").blockingFirst()
        val (_, record) = openRecordTab()

        screenBinding<FragmentPlanBinding>(record.shownPage<PlanFragment>()).rightIcon.performClick()
        // open starts the intent's activity, which the cast expects to be Main2Activity.
        val month = open(nextStartedIntent()) as Main2Activity
        // Main2Activity adds its MonthPlanFragment after it starts, so the test polls until that
        // fragment is visible.
        idleUntil { month.supportFragmentManager.fragments.any { it is MonthPlanFragment && it.isVisible } }
        assertNotNull(month.supportFragmentManager.fragments.firstOrNull { it is MonthPlanFragment && it.isVisible })
    }
}
