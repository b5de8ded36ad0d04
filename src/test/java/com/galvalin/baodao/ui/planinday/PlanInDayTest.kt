/*
 * Checks three ways of adding a plan for one day in PlanInDayActivity: typing text ended by a
 * newline, holding the dictation button, and submitting nothing. Each test logs in, opens the
 * screen with a "date" extra and reads the server's "plan" rows. The typed case also reads the
 * local greenDAO session for newplan.db and the adapter's rendered list, so one plan has to reach
 * the server, the database and the screen.
 */
package com.galvalin.baodao.ui.planinday

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.utils.DBUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Fixes the simulated screen at 411 by 891 dp for every test in the class.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PlanInDayTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * A getter, so each use reads the application Robolectric set up for the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun typedPlan_isKeptForTheDay_andSentToTheServer() {
        serverRule.server.loggedIn()
        val screen = open(Intent(app, PlanInDayActivity::class.java).putExtra("date", "2026-12-16"))
        // Enter in the input adds the plan, as the keyboard's return key does.
        screen.findViewById<EditText>(R.id.etPlanContent).setText("拜访王总\n")

        idleUntil { serverRule.server.store.rows("plan").isNotEmpty() }
        val plans = serverRule.server.store.rows("plan")
        // single() also asserts that exactly one plan row was sent, and its content arrives
        // without the trailing newline that triggered the add.
        assertEquals("拜访王总", plans.single()["content"].asString)
        assertEquals("2026-12-16", plans.single()["planDay"].asString)
        // unique() yields the one local record for that day, and its data list must hold the same
        // single plan.
        val day = DBUtils.getSession(app, "newplan.db").planRspDao.queryBuilder()
            .where(PlanRspDao.Properties.DateString.eq("2026-12-16")).unique()
        assertEquals("拜访王总", day.data.single().content)
        // the day's list shows the plan
        val list = listShowing(screen.window.decorView, (screen as PlanInDayActivity).viewDelegate.getViewModel().mAdapter)
        tickUntil { findText(list, "拜访王总") != null }
        assertNotNull(findText(list, "拜访王总"))
    }

    @Test
    fun heldButtonDictation_addsWhatWasSaid_asThatDaysPlan() {
        serverRule.server.loggedIn()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The phrase sits in a JVM-wide system property and is expected back as the stored
        // content; the finally block clears it so it does not carry into later tests.
        System.setProperty("speech.text", "给李姐打电话")
        try {
            val screen = open(Intent(app, PlanInDayActivity::class.java).putExtra("date", "2026-12-16"))
            val hold = screen.findViewById<View>(R.id.btWritePlan)
            // All three events share coordinates 0,0 and timestamps 0, so only the action and the
            // timing between dispatches differ.
            hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            // Real time passes between DOWN and MOVE through Thread.sleep, while idleFor below
            // advances only the main looper's simulated clock between MOVE and UP.
            Thread.sleep(1100)
            hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 0f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            // Two simulated seconds after release let the queued main-thread work run before the
            // server is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

            idleUntil { serverRule.server.store.rows("plan").isNotEmpty() }
            assertEquals(listOf("给李姐打电话"), serverRule.server.store.rows("plan").map { it["content"].asString })
        } finally {
            System.clearProperty("speech.text")
        }
    }

    @Test
    fun emptyPlan_isRefusedWithAPrompt() {
        serverRule.server.loggedIn()
        val screen = open(Intent(app, PlanInDayActivity::class.java).putExtra("date", "2026-12-16")) as PlanInDayActivity
        // A lone newline submits empty text; the refusal appears as a PromptDialog tagged "err",
        // and no plan row reaches the server.
        screen.findViewById<EditText>(R.id.etPlanContent).setText("\n")
        idleUntil { screen.supportFragmentManager.findFragmentByTag("err") != null }
        assertTrue(screen.supportFragmentManager.findFragmentByTag("err") is PromptDialog)
        assertTrue(serverRule.server.store.rows("plan").isEmpty())
    }
}
