package com.galvalin.baodao.ui.main2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.ui.home.record.monthplan.MonthPlanFragment
import com.galvalin.baodao.ui.home.record.mylog.MyLogFragment
import com.galvalin.baodao.ui.home.record.suminday.SumInDayFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Main2ActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Before
    fun logIn() {
        serverRule.server.loggedIn()
    }

    private fun open(type: Int): FragmentActivity = Robolectric.buildActivity(Main2Activity::class.java,
        Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java).putExtra("type", type)).setup().get()

    private inline fun <reified F> FragmentActivity.shows(): Boolean {
        idleUntil(3_000) { supportFragmentManager.fragments.any { it is F && it.isVisible } }
        return supportFragmentManager.fragments.any { it is F && it.isVisible }
    }

    @Test
    fun eachRecordTypeOpensItsPageInFullScreen() {
        assertTrue(open(1).shows<MonthPlanFragment>())
        assertTrue(open(2).shows<SumInDayFragment>())
        assertTrue(open(3).shows<MyLogFragment>())
    }
}
