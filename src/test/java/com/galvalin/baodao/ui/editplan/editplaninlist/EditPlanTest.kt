/*
 * Adds a plan through EditPlanActivity's list for the day given in "dateStr" and checks that
 * saving stores it twice locally, in newplan.db and in updatenewplan.db, both opened as greenDAO
 * sessions through DBUtils. In each database the day's row must hold exactly that one plan, and
 * the screen must finish with RESULT_OK.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.databinding.ActivityEditPlanBinding
import com.galvalin.baodao.databinding.AdapterEditplanEditBinding
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.utils.DBUtils
import org.junit.Assert.assertEquals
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
class EditPlanTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun planAddedToTheDaysList_isKeptAndQueuedForTheServer() {
        serverRule.server.loggedIn()
        val screen = open(Intent(app, EditPlanActivity::class.java).putExtra("dateStr", "2026-12-16"))
        val binding = DataBindingUtil.getBinding<ActivityEditPlanBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val list = binding.recyclerView
        // The empty day's list starts with one row; clicking it adds an editable row, which sits
        // first, so child 0 is the one that gets the text.
        tickUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        tickUntil { list.childCount == 2 }
        DataBindingUtil.getBinding<AdapterEditplanEditBinding>(list.getChildAt(0))!!.tvContent.setText("下午开部门会")
        // secondRow saves and closes; the screen finishing marks the save as done.
        binding.secondRow.performClick()
        idleUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        for (db in listOf("newplan.db", "updatenewplan.db")) {
            // unique() returns null when the day has no row, making day.data throw, and fails when
            // there are several; single() then requires exactly one plan inside it.
            val day = DBUtils.getSession(app, db).planRspDao.queryBuilder()
                .where(PlanRspDao.Properties.DateString.eq("2026-12-16")).unique()
            assertEquals("下午开部门会", day.data.single().content)
        }
    }
}
