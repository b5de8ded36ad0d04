package com.galvalin.baodao.ui.home.record.plan

import androidx.fragment.app.FragmentActivity
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.DBUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/** PlanFragment is hosted by no screen of the app; here a plain FragmentActivity holds it. */
@RunWith(RobolectricTestRunner::class)
class PlanFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun aPlanChangedOfflineIsSentWhenTheCardShows() {
        val me = serverRule.server.loggedIn()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val changed = PlanRsp.PlanBean("给王总回电话").apply {
            id = UUID.randomUUID().toString(); planDay = today; status = 1; updateTime = Date().time
        }
        DBUtils.getSession(RuntimeEnvironment.getApplication(), "updatenewplan.db").planRspDao
            .insertOrReplace(PlanRsp(null, today, today, arrayListOf(changed)))

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PlanFragment()).commitNow()

        idleUntil { serverRule.server.store.rows("plan").isNotEmpty() }
        val plan = serverRule.server.store.rows("plan").single()
        assertEquals("给王总回电话", plan["content"].asString)
        assertEquals(1, plan["status"].asInt)
        assertEquals(me.id, plan["userId"].asString)
    }
}
