/*
 * Adds a summary through EditSumActivity's list for the day given in "dateStr" and checks both
 * outcomes of saving with listSwitchText. With text, the screen finishes with RESULT_OK and the
 * summary is stored in newsummary.db and updatenewsummary.db. Left blank, a PromptDialog appears
 * under "err", the screen stays open and nothing is stored for the day.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.databinding.ActivityEditSumBinding
import com.galvalin.baodao.databinding.AdapterEditsumEditBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.gen.SumRspDao
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.utils.DBUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A phone-sized screen, tall enough for the day's calendar beside the list. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class EditSumTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun addedSummary_isKeptForTheDay_andQueuedForTheServer() {
        serverRule.server.loggedIn()
        val screen = open(Intent(app, EditSumActivity::class.java).putExtra("dateStr", "2026-12-16"))
        val binding = DataBindingUtil.getBinding<ActivityEditSumBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val list = binding.sumList
        // The empty list first shows one row; clicking it adds the editable row as child 0, which
        // is where the text goes.
        tickUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        tickUntil { list.childCount == 2 }
        DataBindingUtil.getBinding<AdapterEditsumEditBinding>(list.getChildAt(0))!!.tvContent.setText("上午拜访王总")
        binding.listSwitchText.performClick()
        // The screen finishing is the sign that the save ran.
        idleUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        for (db in listOf("newsummary.db", "updatenewsummary.db")) {
            // Each database must hold one row for the day with exactly one summary in it; unique()
            // returns null or fails when that doesn't hold.
            val day = DBUtils.getSession(app, db).sumRspDao.queryBuilder()
                .where(SumRspDao.Properties.DateString.eq("2026-12-16")).unique()
            assertEquals("上午拜访王总", day.data.single().content)
        }
    }

    @Test
    fun blankSummary_isNotSaved_andTheUserIsTold() {
        serverRule.server.loggedIn()
        val screen = open(Intent(app, EditSumActivity::class.java).putExtra("dateStr", "2026-12-16")) as EditSumActivity
        val binding = DataBindingUtil.getBinding<ActivityEditSumBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val list = binding.sumList
        tickUntil { list.childCount == 1 }
        // The editable row is opened but left blank, so the save must be refused.
        list.getChildAt(0).performClick()
        binding.listSwitchText.performClick()

        idleUntil { screen.supportFragmentManager.findFragmentByTag("err") != null }
        assertTrue(screen.supportFragmentManager.findFragmentByTag("err") is PromptDialog)
        assertEquals(false, screen.isFinishing)
        // Nothing may reach newsummary.db: unique() returns null for a day with no row.
        assertEquals(null, DBUtils.getSession(app, "newsummary.db").sumRspDao.queryBuilder()
            .where(SumRspDao.Properties.DateString.eq("2026-12-16")).unique())
    }
}
