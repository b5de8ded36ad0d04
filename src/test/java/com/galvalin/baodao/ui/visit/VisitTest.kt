package com.galvalin.baodao.ui.visit

import android.app.Activity
import com.galvalin.baodao.databinding.ActivityCustomerBinding
import com.galvalin.baodao.databinding.ActivityVisitBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.customer.bindingOf
import com.galvalin.baodao.ui.customer.rowOf
import com.galvalin.baodao.ui.customer.customer
import com.galvalin.baodao.ui.customer.customerlist.CustomerActivity
import com.galvalin.baodao.ui.customer.viewWithText
import com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.VisitsBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VisitTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun theCustomerIPickFromMyList_isReturnedAsTheVisit() {
        val me = serverRule.server.loggedIn()
        serverRule.server.customer(me.id, "王五")
        val screen = Robolectric.buildActivity(VisitActivity::class.java).setup().get()
        val visit = screen.bindingOf<ActivityVisitBinding>()
        visit.titleText.performClick()
        val toList = nextStartedIntent()
        assertEquals(CustomerActivity::class.java.name, toList.component!!.className)
        assertEquals(2, toList.getIntExtra("type", 0))

        val list = open(toList)
        val rows = list.bindingOf<ActivityCustomerBinding>().recyclerView
        idleUntil { viewWithText(rows, "王五") != null }
        rowOf(rows, "王五").findViewById<android.view.View>(com.galvalin.baodao.R.id.item_click).performClick()
        assertEquals(true, list.isFinishing)
        shadowOf(screen).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).resultIntent)

        visit.saveImage.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("王五", shadowOf(screen).resultIntent.getParcelableExtra<VisitsBean>("bean")!!.addressBookName)
    }
}
