/*
 * Robolectric tests of MainActivity's record tab: its menu tabs and unread notice count, choosing
 * and reordering tabs through the "menu" dialog, and opening the daily quote. openRecordTab waits
 * until the fragment has a view and its tab list has bound at least one row. tabTitles and unread
 * read the current screen, so they are re-polled through idleUntil while the UI settles. The
 * ordering test checks both the redrawn tabs and the menu the server returns afterwards.
 */
package com.galvalin.baodao.ui.home.record

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.dialog.EditRecordTitleDialog
import com.galvalin.baodao.ui.home.instans.SelecteMenuData
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.databinding.FragmentRecordBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.ui.home.MainActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordTest {
    @get:Rule
    val serverRule = ServerRule()

    /** MainActivity after its first sync, and its record tab once the tabs show. */
    private fun openRecordTab(): Pair<MainActivity, RecordFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var record: RecordFragment? = null
        // record is reassigned on each poll because the fragment can appear after setup; a view
        // alone is not enough, since the tabs must also be bound.
        idleUntil {
            record = main.supportFragmentManager.fragments.filterIsInstance<RecordFragment>().firstOrNull()
            record?.view != null && tabTitles(record!!).isNotEmpty()
        }
        return main to record!!
    }

    private fun binding(record: RecordFragment) = DataBindingUtil.getBinding<FragmentRecordBinding>(record.requireView())!!

    private fun tabTitles(record: RecordFragment): List<String> {
        val tabs = binding(record).recyclerView
        // Only children currently laid out are read, in screen order; before the first layout this
        // list is empty.
        return (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() }
    }

    /** The unread count beside the tabs (the header's TextView), "" while hidden. */
    private fun unread(record: RecordFragment): String {
        // This relies on the header's structure: the first child of titleBar, with the count as
        // its fourth child.
        val header = record.requireView().findViewById<ViewGroup>(R.id.titleBar).getChildAt(0) as ViewGroup
        val count = header.getChildAt(3) as TextView
        return if (count.visibility == View.VISIBLE) count.text.toString() else ""
    }

    @Test
    fun recordTabShowsTheMenuTabsAndTheUnreadCount() {
        val me = serverRule.server.loggedIn()
        // A single notice with state 0 for this user is the one unread item expected to show as
        // "1".
        serverRule.server.store.add("notice", JsonObject().apply { addProperty("userId", me.id); addProperty("state", 0) })

        val (_, record) = openRecordTab()
        assertEquals(listOf("计划", "总结", "团队日志"), tabTitles(record))
        idleUntil { unread(record) == "1" }
        assertEquals("1", unread(record))
    }

    @Test
    fun choosingAndOrderingTheTabsIsStoredOnTheServer() {
        serverRule.server.loggedIn()
        val (main, record) = openRecordTab()

        binding(record).addBindings.performClick()
        var dialog: EditRecordTitleDialog? = null
        // findFragmentByTag returns null until the dialog is added, and the view check then waits
        // for its layout.
        idleUntil { dialog = main.supportFragmentManager.findFragmentByTag("menu") as EditRecordTitleDialog?; dialog?.view != null }
        val chosen = dialog!!.requireView().findViewById<RecyclerView>(R.id.rvTitles)
        val others = dialog!!.requireView().findViewById<RecyclerView>(R.id.rvTitles2)
        chosen.getChildAt(0).performClick()   // 计划 leaves the chosen tabs
        idleUntil { others.childCount == 3 }  // after the summary list and the plan list
        others.getChildAt(2).performClick()   // and comes back last
        idleUntil { chosen.childCount == 3 }
        // btEdit submits the chosen order; the tab bar is expected to redraw in that order.
        dialog!!.requireView().findViewById<View>(R.id.btEdit).performClick()

        idleUntil { tabTitles(record) == listOf("总结", "团队日志", "计划") }
        assertEquals(listOf("总结", "团队日志", "计划"), tabTitles(record))
        val stored = RetrofitFactory.instance.getUserMenu().blockingFirst()
        val menu = GsonUtil.fromJson(JSONUtils.getString(stored, "data"), SelecteMenuData::class.java)
        // The server stores the 团队日志 tab under the name 已交日志, so the names shown and stored differ
        // while the order matches the screen.
        assertEquals(listOf("总结", "已交日志", "计划"), menu.selecteMenu.map { it.name })
    }

    @Test
    fun thePlanPageOpensTheDailyQuote() {
        serverRule.server.loggedIn()
        val (main, record) = openRecordTab()

        idleUntil { record.requireView().findViewById<View>(R.id.clPhrase)?.isShown == true }
        record.requireView().findViewById<View>(R.id.clPhrase).performClick()
        // The quote appears in MainActivity's flPharse frame, outside the fragment, so the check
        // goes through the activity.
        assertEquals(View.VISIBLE, main.findViewById<FrameLayout>(R.id.flPharse).visibility)
    }
}
