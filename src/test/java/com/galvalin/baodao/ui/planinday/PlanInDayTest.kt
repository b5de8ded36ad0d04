package com.galvalin.baodao.ui.planinday

import android.content.Intent
import android.widget.EditText
import com.galvalin.baodao.R
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.utils.DBUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlanInDayTest {
    @get:Rule
    val serverRule = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun typedPlan_isKeptForTheDay_andSentToTheServer() {
        serverRule.server.loggedIn()
        val screen = open(Intent(app, PlanInDayActivity::class.java).putExtra("date", "2026-12-16"))
        // Enter in the input adds the plan, as the keyboard's return key does.
        screen.findViewById<EditText>(R.id.etPlanContent).setText("拜访王总\n")

        idleUntil { serverRule.server.store.rows("plan").isNotEmpty() }
        val plans = serverRule.server.store.rows("plan")
        assertEquals("拜访王总", plans.single()["content"].asString)
        assertEquals("2026-12-16", plans.single()["planDay"].asString)
        val day = DBUtils.getSession(app, "newplan.db").planRspDao.queryBuilder()
            .where(PlanRspDao.Properties.DateString.eq("2026-12-16")).unique()
        assertEquals("拜访王总", day.data.single().content)
    }
}
