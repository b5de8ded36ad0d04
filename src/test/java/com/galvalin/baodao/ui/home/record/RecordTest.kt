package com.galvalin.baodao.ui.home.record

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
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
        idleUntil {
            record = main.supportFragmentManager.fragments.filterIsInstance<RecordFragment>().firstOrNull()
            record?.view != null && tabTitles(record!!).isNotEmpty()
        }
        return main to record!!
    }

    private fun binding(record: RecordFragment) = DataBindingUtil.getBinding<FragmentRecordBinding>(record.requireView())!!

    private fun tabTitles(record: RecordFragment): List<String> {
        val tabs = binding(record).recyclerView
        return (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() }
    }

    /** The unread count beside the tabs (the header's TextView), "" while hidden. */
    private fun unread(record: RecordFragment): String {
        val header = (binding(record).root as ViewGroup).getChildAt(0) as ViewGroup
        val count = header.getChildAt(3) as TextView
        return if (count.visibility == View.VISIBLE) count.text.toString() else ""
    }

    @Test
    fun recordTabShowsTheMenuTabsAndTheUnreadCount() {
        val me = serverRule.server.loggedIn()
        serverRule.server.store.add("notice", JsonObject().apply { addProperty("userId", me.id); addProperty("state", 0) })

        val (_, record) = openRecordTab()
        assertEquals(listOf("计划", "总结", "团队日志"), tabTitles(record))
        idleUntil { unread(record) == "1" }
        assertEquals("1", unread(record))
    }
}
