package com.galvalin.baodao.ui.home.manage

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityMainBinding
import com.galvalin.baodao.databinding.FragmentManageBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.main2.Main2Activity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManageFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun aRecordEntryOfTheManageMenuOpensItsPageInFullScreen() {
        serverRule.server.loggedIn()
        serverRule.server.store.add("version", JsonObject().apply { addProperty("type", "2"); addProperty("version", "1") })
        RetrofitFactory.instance.setMenu("1,2").blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.supportFragmentManager.fragments.any { it is ManageFragment } }
        DataBindingUtil.findBinding<ActivityMainBinding>(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .tab3Layout.performClick()

        val manage = main.supportFragmentManager.fragments.first { it is ManageFragment } as ManageFragment
        val list = DataBindingUtil.findBinding<FragmentManageBinding>(manage.requireView())!!.recyclerView
        val menu = manage.viewDelegate.viewModel.adapter.data
        idleUntil { menu.any { it.title == "团队日志" } }
        val row = menu.indexOfFirst { it.title == "团队日志" }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.container).performClick()

        val page = nextStartedIntent()
        assertEquals(Main2Activity::class.java.name, page.component!!.className)
        assertEquals(3, page.getIntExtra("type", 0))
    }
}
