/*
 * Searches plans by keyword. A plan row is seeded for the logged-in user, the keyword is typed and
 * submitted as the IME search action, and the first result, once drawn, must start
 * PlanInDayActivity for that plan's day.
 */
package com.galvalin.baodao.ui.searchplan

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
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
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
class SearchPlanTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun keywordFindsMyPlan_andItsResultOpensThatDaysPlans() {
        val me = serverRule.server.loggedIn()
        // The keyword 资料 is only part of this content, so the search has to match substrings;
        // planDay is the value the day screen must receive.
        serverRule.server.store.add("plan", Gson().fromJson("""{"userId":"${me.id}","planDay":"2026-12-03","content":"给李姐送资料","status":0,"priority":0}""", JsonObject::class.java))
        val screen = open(Intent(RuntimeEnvironment.getApplication(), SearchPlanActivity::class.java))
        val input = screen.findViewById<EditText>(R.id.etContent)
        input.setText("资料")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val results = screen.findViewById<RecyclerView>(R.id.datelistview)
        // Each poll advances the paused looper 50 ms so the list can lay out its rows; childCount
        // stays 0 until a frame runs.
        idleUntil { frame(); results.childCount > 0 }
        results.getChildAt(0).findViewById<TextView>(R.id.content).performClick()
        val day = nextStartedIntent()
        assertEquals(PlanInDayActivity::class.java.name, day.component!!.className)
        assertEquals("2026-12-03", day.getStringExtra("date"))
    }
}
