/*
 * Robolectric test that tapping the team-log entry of the Manage tab opens Main2Activity with type
 * 3, and that the tappable container covers that whole row. It seeds the rule's server with a
 * logged-in user and a version row, then saves the menu "1,2" through RetrofitFactory before
 * MainActivity starts. It then switches to the third tab through the activity's data binding. It
 * waits in two stages, first for the adapter data and then for the laid-out row, before it
 * measures and taps.
 */
package com.galvalin.baodao.ui.home.manage

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityMainBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.main2.Main2Activity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A fixed phone-sized screen gives the list a real layout, so the row and container sizes compared
 * below are measured values.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ManageFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun aRecordEntryOfTheManageMenuOpensItsPageInFullScreen() {
        serverRule.server.loggedIn()
        serverRule.server.store.add("version", JsonObject().apply { addProperty("type", "2"); addProperty("version", "1") })
        // blockingFirst makes the menu save finish before the activity is built, so the activity's
        // first load sees this menu.
        RetrofitFactory.instance.setMenu("1,2").blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.supportFragmentManager.fragments.any { it is ManageFragment } }
        DataBindingUtil.findBinding<ActivityMainBinding>(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .tab3Layout.performClick()

        val manage = main.supportFragmentManager.fragments.first { it is ManageFragment } as ManageFragment
        val menu = manage.viewDelegate.viewModel.adapter.data
        // The adapter data can hold the entry before the RecyclerView has bound a row for it, so
        // the view is polled separately below.
        idleUntil { menu.any { it.title == "团队日志" } }
        val list = listShowing(manage.requireView(), manage.viewDelegate.viewModel.adapter)
        // the row reads its title, and the view it is tapped on covers it
        tickUntil { findText(list, "团队日志") != null }
        val row = list.findContainingItemView(findText(list, "团队日志")!!)!!
        val container = row.findViewById<View>(R.id.container)
        // Equal width and height mean a tap anywhere on the row lands on the container, not on a
        // sibling view.
        assertEquals(row.width, container.width)
        assertEquals(row.height, container.height)
        container.performClick()

        val page = nextStartedIntent()
        assertEquals(Main2Activity::class.java.name, page.component!!.className)
        // 0 is the fallback when the extra is absent, so a missing extra fails here instead of
        // passing by default.
        assertEquals(3, page.getIntExtra("type", 0))
    }
}
