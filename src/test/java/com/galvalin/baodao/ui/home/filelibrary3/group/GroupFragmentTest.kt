/*
 * Creates a team library from the main screen. A VIP user with one colleague under them opens the
 * group page of the library tab and starts AddTeamDatumActivity. There the user picks the first
 * person row, names the library and submits. The add screen's result is handed back to
 * MainActivity by hand. The test then checks that the group list shows the one new library and
 * that the store holds two membership rows.
 */
package com.galvalin.baodao.ui.home.filelibrary3.group

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.screenBinding
import com.galvalin.baodao.databinding.ActivityAddTeamDatumBinding
import com.galvalin.baodao.databinding.FragmentFilelibary3Binding
import com.galvalin.baodao.ui.addteamdatum.AddTeamDatumActivity
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun createTeamLibraryWithAColleague_showsItInTheTeamList() {
        val me = serverRule.server.loggedIn()
        serverRule.server.registerUser("13800000002", "secret2", "李四").superiorPhone = me.phone
        // VIP status is set both on the server's user and in the cached "user" JSON in MMKV (isVip
        // 1).
        me.vipEndTime = System.currentTimeMillis() + 86_400_000
        val kv = MMKV.defaultMMKV()
        kv.encode("user", JSONObject(kv.decodeString("user")).put("isVip", 1).toString())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reading fragmentList fails until the activity has set it up, so runCatching turns that
        // into a retryable check.
        idleUntil { runCatching { main.fragmentList }.isSuccess }
        main.viewDelegate.switchTab(1)
        val library = main.viewDelegate.viewModel.fileLibaryFragment
        val pager = library.requireView().findViewById<ViewPager>(R.id.viewpager)
        idleUntil { pager.adapter != null }
        // Page 1 of the library pager is the group page; clicking its ivBack starts the add
        // screen.
        pager.currentItem = 1
        screenBinding<FragmentFilelibary3Binding>(library).ivBack.performClick()

        val add = nextStartedIntent()
        val screen = open(add) as AddTeamDatumActivity
        val binding = screenBinding<ActivityAddTeamDatumBinding>(screen)
        val people = binding.recyclerView
        idleUntil { people.childCount > 0 }
        people.getChildAt(0).findViewById<View>(R.id.checkbt).performClick() // my team: everyone
        binding.searchEdit.setText("销售一部")
        // Clicking titleView submits the choice and finishes the add screen.
        binding.titleView.performClick()
        idleUntil { screen.isFinishing }
        // Robolectric does not deliver results between activities by itself, so the add screen's
        // result intent is passed to the main screen here.
        shadowOf(main).receiveResult(add, Activity.RESULT_OK, shadowOf(screen).resultIntent)

        val groups = library.viewDelegate.viewModel.groupFragment.viewDelegate.viewModel.adapter
        idleUntil { groups.data.isNotEmpty() }
        assertEquals("销售一部", (groups.data.single() as GroupRsp).name)
        // Two membership rows: one for the creator and one for the chosen colleague.
        assertEquals(2, serverRule.server.store.rows("libUser").size)
    }
}
