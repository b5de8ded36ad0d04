/*
 * Tests the plan and summary databases opened through DBUtils.getSession. The test inserts rows,
 * finds them by dateString, deletes them by bdid and checks what is left. clear() after inserting
 * empties each greenDAO session's identity cache, so the queries load rows back from SQLite,
 * including their stored data lists, rather than returning the inserted objects.
 */
package com.galvalin.baodao.utils

import android.app.Application
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.gen.SumRspDao
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.ui.home.instans.SumRsp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DBUtilsTest {

    @Test
    fun plansAndSummariesAreFoundByDateAndDeletedById() {
        val context = RuntimeEnvironment.getApplication()

        val planSession = DBUtils.getSession(context, "newplan.db")
        val plans = planSession.planRspDao
        plans.insertOrReplace(PlanRsp(null, "3", "2024-03-05", listOf(PlanRsp.PlanBean("call the client"))))
        plans.insertOrReplace(PlanRsp(null, "3", "2024-03-06", listOf(PlanRsp.PlanBean("send the offer"))))
        planSession.clear()
        // unique() gives null when nothing matches and throws when more than one row matches, so
        // the lookup also requires the date to be stored once.
        val plan = plans.queryBuilder().where(PlanRspDao.Properties.DateString.eq("2024-03-05")).unique()
        assertEquals("call the client", plan.data[0].content)
        plans.deleteByKey(plan.bdid)
        assertNull(plans.queryBuilder().where(PlanRspDao.Properties.DateString.eq("2024-03-05")).unique())
        // After the delete only the second plan's date remains in the table.
        assertEquals(listOf("2024-03-06"), plans.loadAll().map { it.dateString })

        val sumSession = DBUtils.getSession(context, "newsummary.db")
        val sums = sumSession.sumRspDao
        sums.insertOrReplace(SumRsp(null, "2024-03-05", listOf(SumRsp.SumBean().apply { content = "met the client" })))
        sumSession.clear()
        // list().single() requires exactly one summary for the date.
        val sum = sums.queryBuilder().where(SumRspDao.Properties.DateString.eq("2024-03-05")).list().single()
        assertEquals("met the client", sum.data[0].content)
        sums.deleteByKey(sum.bdid)
        assertEquals(0, sums.loadAll().size)
    }
}
