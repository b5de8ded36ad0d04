/*
 * Tests the trip from the visit-summary editor to the visit screen and back. The editor comes from
 * the intent returned second by openFromSumInDay. Its 拜访 tag must be laid out inside the tag grid
 * and must open VisitActivity with type 1. The visit screen's title opens CustomerActivity with
 * type 2, and clicking the seeded customer's row finishes that list. Its result is handed back by
 * hand to the visit screen. Saving then finishes the visit screen with RESULT_OK and a VisitsBean
 * in "bean" that carries the customer's name.
 */
package com.galvalin.baodao.ui.visit

import android.app.Activity
import android.view.View
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityCustomerBinding
import com.galvalin.baodao.databinding.ActivityEditVisitSumDetailsBinding
import com.galvalin.baodao.databinding.ActivityVisitBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.customer.bindingOf
import com.galvalin.baodao.ui.customer.rowOf
import com.galvalin.baodao.ui.customer.customer
import com.galvalin.baodao.ui.customer.customerlist.CustomerActivity
import com.galvalin.baodao.ui.customer.viewWithText
import com.galvalin.baodao.ui.editsum.editvisitsumdetails.EditVisitSumDetailsActivity
import com.galvalin.baodao.ui.editsum.editvisitsumdetails.openFromSumInDay
import com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.VisitsBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A phone-sized screen: the visit-summary editor lays its tag grid out under the summary. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class VisitTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun theEditorsVisitTag_opensTheVisit_andTheCustomerIPickFromMyList_isReturnedAsTheVisit() {
        val me = serverRule.server.loggedIn()
        serverRule.server.customer(me.id, "王五")
        val editor = open(openFromSumInDay().second) as EditVisitSumDetailsActivity
        // The 拜访 tag of the editor's tag grid, as the screen lays the grid out.
        val grid = editor.bindingOf<ActivityEditVisitSumDetailsBinding>().listView
        val tags = editor.viewDelegate.viewModel.tagsAdapter
        var tag: View? = null
        tickUntil {
            // A data index plus the adapter's header count gives the RecyclerView position. The
            // holder there is null until the grid has laid that position out, so the loop ends
            // only once the tag's row is bound and on screen.
            val at = tags.data.indexOfFirst { it.name == "拜访" }
            tag = if (at < 0) null else grid.findViewHolderForAdapterPosition(at + tags.headerLayoutCount)?.itemView
            tag != null
        }
        // The grid must have a size and the tag's bottom must lie within it, so a tag laid out
        // below the visible grid fails here instead of being clicked off screen.
        assertTrue(grid.width > 0 && grid.height > 0 && tag!!.isLaidOut && tag!!.bottom <= grid.height)
        tag!!.findViewById<View>(R.id.frameLayout).performClick()
        val toVisit = nextStartedIntent()
        assertEquals(VisitActivity::class.java.name, toVisit.component!!.className)
        assertEquals(1, toVisit.getIntExtra("type", 0))

        val screen = open(toVisit)
        val visit = screen.bindingOf<ActivityVisitBinding>()
        visit.titleText.performClick()
        val toList = nextStartedIntent()
        assertEquals(CustomerActivity::class.java.name, toList.component!!.className)
        assertEquals(2, toList.getIntExtra("type", 0))

        val list = open(toList)
        val rows = list.bindingOf<ActivityCustomerBinding>().recyclerView
        idleUntil { viewWithText(rows, "王五") != null }
        rowOf(rows, "王五").findViewById<View>(R.id.item_click).performClick()
        // Clicking the row finishes the list at once, so no wait is needed before checking
        // isFinishing.
        assertEquals(true, list.isFinishing)
        // Robolectric does not pass results between activities by itself. The list's result intent
        // is delivered to the visit screen with the intent that started the list.
        shadowOf(screen).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).resultIntent)

        visit.saveImage.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // addressBookName of the returned bean is expected to hold the picked customer's name.
        assertEquals("王五", shadowOf(screen).resultIntent.getParcelableExtra<VisitsBean>("bean")!!.addressBookName)
    }
}
