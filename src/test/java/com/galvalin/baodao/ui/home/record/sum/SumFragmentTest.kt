package com.galvalin.baodao.ui.home.record.sum

import androidx.fragment.app.FragmentActivity
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.ui.home.instans.SumRsp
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

/** SumFragment is hosted by no screen of the app; here a plain FragmentActivity holds it. */
@RunWith(RobolectricTestRunner::class)
class SumFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun aSummaryLeftUnsentIsSentWhenTheCardShows() {
        serverRule.server.loggedIn()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val unsent = SumRsp.SumBean().apply {
            id = UUID.randomUUID().toString(); dailyTime = today; content = "整理客户资料"; priority = 2
            createTime = Date().time; updateTime = Date().time
        }
        DBUtils.getSession(RuntimeEnvironment.getApplication(), "updatenewsummary.db").sumRspDao
            .insertOrReplace(SumRsp(null, today, arrayListOf(unsent)))

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SumFragment()).commitNow()

        idleUntil { serverRule.server.store.rows("daily").isNotEmpty() }
        val daily = serverRule.server.store.rows("daily").single()
        assertEquals("整理客户资料", daily["content"].asString)
        assertEquals(today, daily["dailyTime"].asString)
    }
}
