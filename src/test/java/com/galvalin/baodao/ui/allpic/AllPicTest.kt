/*
 * Checks that the all-pictures screen shows the logged-in user's daily-entry pictures under a
 * month header. It also checks that tapping a picture opens PhotoActivity at that picture, with
 * the entry's full list. One daily row with two imgs is stored on the rule's server and the screen
 * is opened. The test waits for the list to lay out before reading and tapping its rows.
 */
package com.galvalin.baodao.ui.allpic

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.databinding.ActivityAllPicBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AllPicTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun mySummaryPictures_showUnderTheirMonth_andATapOpensThemInThePager() {
        val me = serverRule.server.loggedIn()
        serverRule.server.store.add("daily", Gson().fromJson("""{"userId":"${me.id}","dailyTime":"2026-11-20","content":"展会","imgs":["http://img/a.jpg","http://img/b.jpg"]}""", JsonObject::class.java))
        val screen = open(Intent(RuntimeEnvironment.getApplication(), AllPicActivity::class.java))
        val root = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val list = DataBindingUtil.getBinding<ActivityAllPicBinding>(root)!!.recyclerView
        // Three children: one month header followed by the two pictures.
        idleUntil { list.childCount == 3 }
        assertEquals("2026-11", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.time).text.toString())

        // Child 2 is the second picture. The header is not counted in the pager index, so the
        // expected position is 1, not 2.
        list.getChildAt(2).performClick()
        val pager = nextStartedIntent()
        assertEquals(PhotoActivity::class.java.name, pager.component!!.className)
        assertEquals(1, pager.getIntExtra("position", -1))
        assertEquals(listOf("http://img/a.jpg", "http://img/b.jpg"), pager.getParcelableArrayListExtra<Img>("imgs")!!.map { it.imgUrl })
    }
}
