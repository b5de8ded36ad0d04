/*
 * Checks that backing out of paying for extra space leaves a team library's stored space
 * unchanged, using the stub server. The test creates one team library through the API and seeds
 * one space package. It records the library's totalSize, then opens FolderActivity on that group
 * and starts the pay flow. It presses the pay dialog's button and compares the latest toast and
 * the stored size with what was recorded.
 */
package com.galvalin.baodao.ui.folder

import android.content.Intent
import android.view.View
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import com.tencent.mmkv.MMKV
import com.google.gson.JsonObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TeamFolderPayTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun buyingSpaceLeftUnpaidKeepsTheSpace() {
        serverRule.server.loggedIn()
        // Only this one library exists, so the list read next holds a single entry; single()
        // throws if there are none or several.
        RetrofitFactory.instance.createTeamLib("销售部").blockingFirst()
        val group = GsonUtil.fromJsonList(JSONUtils.getString(RetrofitFactory.instance.getTeamDatumList().blockingFirst(), "data"), GroupRsp::class.java).single()
        MMKV.defaultMMKV().encode("datumfiletype", "[]") // the library tab keeps my folders once it has loaded
        // One package row is seeded before the screen opens, so the pay settings load has
        // something to offer.
        serverRule.server.store.add("spaceSetting", JsonObject().apply {
            addProperty("name", "10G"); addProperty("price", 30); addProperty("totalSpace", 10240); addProperty("days", 365); addProperty("showOrder", 1)
        })
        // Read before the screen opens, so the last assertion compares against the size the
        // library was created with.
        val space = serverRule.server.store.rows("lib").single()["totalSize"].asInt

        val screen = open(Intent(RuntimeEnvironment.getApplication(), FolderActivity::class.java)
            .putExtra("type", 2).putExtra("data", group)) as FolderActivity
        screen.viewDelegate.viewModel.loadPaySettings() // what the owner's "购买" answer runs
        // The dialog is committed asynchronously, so the test waits for the "pay" tag before
        // casting. Its view exists only once the fragment is created, which is the reason for the
        // second wait.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("pay") != null }
        val pay = screen.supportFragmentManager.findFragmentByTag("pay") as DialogFragment
        idleUntil { pay.view != null }
        pay.requireView().findViewById<View>(R.id.bt).performClick()
        // The wait is on the toast text rather than a fixed delay, because the answer comes back
        // asynchronously.
        idleUntil { ShadowToast.getTextOfLatestToast() == "取消支付" }

        assertEquals("取消支付", ShadowToast.getTextOfLatestToast())
        assertEquals(space, serverRule.server.store.rows("lib").single()["totalSize"].asInt)
    }
}
