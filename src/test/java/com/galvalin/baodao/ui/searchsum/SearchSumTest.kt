/*
 * Searches daily summaries by keyword. A summary row is seeded, 续保 is submitted through the IME
 * search action, and tapping the first result's content must open Main2Activity with type 2 for
 * that summary's day.
 */
package com.galvalin.baodao.ui.searchsum

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.main2.Main2Activity
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lets the screen lay itself out again (frames are timed on the paused main looper). */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

@RunWith(RobolectricTestRunner::class)
class SearchSumTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun keywordFindsMySummary_andItsResultOpensThatDay() {
        val me = serverRule.server.loggedIn()
        // The summary's dailyTime, 2026-12-01, is the date the opened screen must get, and its
        // content contains the keyword searched below.
        serverRule.server.store.add("daily", Gson().fromJson("""{"userId":"${me.id}","dailyTime":"2026-12-01","content":"拜访王总谈续保"}""", JsonObject::class.java))
        val screen = open(Intent(RuntimeEnvironment.getApplication(), SearchSumActivity::class.java))
        val input = screen.findViewById<EditText>(R.id.etContent)
        input.setText("续保")
        // The search is started by the editor action, as a keyboard search key would start it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val results = screen.findViewById<RecyclerView>(R.id.datelistview)
        // frame() advances the paused main looper on each poll; otherwise the RecyclerView is
        // never laid out and childCount stays 0.
        idleUntil { frame(); results.childCount > 0 }
        results.getChildAt(0).findViewById<TextView>(R.id.content).performClick()
        val day = nextStartedIntent()
        assertEquals(Main2Activity::class.java.name, day.component!!.className)
        assertEquals(2, day.getIntExtra("type", 0))
        assertEquals("2026-12-01", day.getStringExtra("date"))
    }
}
