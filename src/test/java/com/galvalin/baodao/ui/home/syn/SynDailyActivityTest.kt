/*
 * Robolectric tests for syncing summaries written offline. Before each test a user logs in and the
 * fake server gets a version row. The first test shows MainActivity's notice and checks that its
 * sync button starts SynDailyActivity. The second checks that SynDailyActivity uploads a summary
 * from updatenewsummary.db, empties that database, reaches state 1 and closes on bt1. The third
 * checks that a summary the server refuses stays in the local database and the screen shows a
 * failure text.
 */
package com.galvalin.baodao.ui.home.syn

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.DBUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SynDailyActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Before
    fun logIn() {
        serverRule.server.loggedIn()
        serverRule.server.store.add("version", JsonObject().apply { addProperty("type", "2"); addProperty("version", "1") })
    }

    @Test
    fun theOutOfSyncPromptOpensTheSyncScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // updateNotice is called directly; two seconds of looper time let the prompt appear.
        main.updateNotice()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Takes the first visible DialogFragment as the prompt; first throws if none is showing.
        val prompt = main.supportFragmentManager.fragments.first { it is DialogFragment && it.isVisible } as DialogFragment
        prompt.requireView().findViewById<View>(R.id.btSyn).performClick()
        assertEquals(SynDailyActivity::class.java.name, nextStartedIntent().component!!.className)
    }

    @Test
    fun theSyncScreenUploadsTheSummariesWrittenOffline() {
        // No id is set here, unlike the refused case below.
        val written = SumRsp.SumBean().apply { dailyTime = "2026-12-14"; dailyHours = "10:00"; content = "离线写的总结" }
        DBUtils.getSession(RuntimeEnvironment.getApplication(), "updatenewsummary.db").sumRspDao
            .insertOrReplace(SumRsp(1L, "2026-12-14", arrayListOf(written)))

        val screen = open(android.content.Intent(RuntimeEnvironment.getApplication(), SynDailyActivity::class.java))
        val stored = { serverRule.server.store.rows("daily").map { it.get("content").asString } }
        // Waits for both the upload and the view model reaching state 1, after which bt1 should
        // close the screen.
        idleUntil { "离线写的总结" in stored() && (screen as SynDailyActivity).viewDelegate.viewModel.state == 1 }
        assertTrue("离线写的总结" in stored())
        // After a successful upload the local copy is gone.
        assertTrue(DBUtils.getSession(RuntimeEnvironment.getApplication(), "updatenewsummary.db").sumRspDao.loadAll().isEmpty())
        screen.findViewById<View>(R.id.bt1).performClick()
        assertTrue(screen.isFinishing)
    }

    /**
     * Collects every TextView's text depth-first, including subclasses such as Button; other leaf
     * views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        is android.widget.TextView -> listOf(text.toString())
        else -> emptyList()
    }

    @Test
    fun aSummaryTheServerRefusesEndsTheSyncWithTheContactPrompt() {
        // A server row with this id owned by userId "0", not by the logged-in user; the local bean
        // reuses the id, so the upload targets a row the user does not own.
        serverRule.server.store.add("daily", JsonObject().apply { addProperty("id", "someone-elses"); addProperty("userId", "0") })
        val refused = SumRsp.SumBean().apply { id = "someone-elses"; dailyTime = "2026-12-14"; content = "改别人的总结" }
        DBUtils.getSession(RuntimeEnvironment.getApplication(), "updatenewsummary.db").sumRspDao
            .insertOrReplace(SumRsp(1L, "2026-12-14", arrayListOf(refused)))

        val screen = open(android.content.Intent(RuntimeEnvironment.getApplication(), SynDailyActivity::class.java))
        idleUntil { "同步失败，请联系客服！" in screen.window.decorView.texts() }
        assertTrue("同步失败，请联系客服！" in screen.window.decorView.texts())
        // The refused summary stays in the local database for a later try.
        assertEquals(1, DBUtils.getSession(RuntimeEnvironment.getApplication(), "updatenewsummary.db").sumRspDao.loadAll().size)
    }
}
