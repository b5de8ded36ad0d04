/*
 * Robolectric tests of the Mine page, hosted alone in a plain AppCompatActivity, covering three
 * flows: the profile card's name and storage text, an avatar upload through the album picker, and
 * an Alipay space renewal left unpaid. Each test seeds the rule's server store and opens the page
 * through openMine. It then drives the page's dialogs by their fragment tags "pic" and "pay". Its
 * checks cover server-side rows or user fields, plus the screen, the toast or MMKV.
 * TemporaryFolder holds the image the picker reads.
 */
package com.galvalin.baodao.ui.home.mine

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterMineInfoBinding
import com.galvalin.baodao.dialog.DatumPayDialog
import com.galvalin.baodao.databinding.FragmentMineBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.idleDrawn
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.utils.JSONUtils
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.ui.ISListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val serverRule = ServerRule()
    @get:Rule
    val folder = TemporaryFolder()

    /** The Mine page as the fourth tab hosts it: the fragment filling its screen. */
    private fun openMine(): Pair<AppCompatActivity, MineFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = MineFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // This waits until the name is drawn, so callers start after the profile has loaded; every
        // caller must therefore log in a user named 张三 first, or this wait never ends.
        idleDrawn { findText(mine.requireView(), "张三") != null }
        return host to mine
    }

    private fun card(mine: MineFragment): AdapterMineInfoBinding {
        val list = DataBindingUtil.getBinding<FragmentMineBinding>(mine.requireView())!!.recyclerView
        // The profile card is taken as the list's first child; getBinding returns null for a view
        // not inflated through data binding, and the !! turns that into a failure.
        return DataBindingUtil.getBinding(list.getChildAt(0))!!
    }

    @Test
    fun mineTab_showsTheUsersNameAndStorageOnTheProfileCard() {
        val me = serverRule.server.loggedIn(name = "张三")
        serverRule.server.store.add("file", JsonObject().apply { addProperty("userId", me.id); addProperty("fileSize", 1536) })
        val (_, mine) = openMine()
        assertNotNull(findText(mine.requireView(), "张三"))
        idleUntil { findText(mine.requireView(), "1M/500M") != null } // 1536 KB used of the free 500 MB
        assertNotNull(findText(mine.requireView(), "1M/500M"))
    }

    @Test
    fun avatar_pickedFromTheAlbum_isUploaded_andStored() {
        val user = serverRule.server.loggedIn(name = "张三")
        // Granting these permissions up front means no runtime permission request interrupts the
        // avatar flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 40×40 PNG in the temporary folder gives the album something to pick.
        File(folder.root, "me.png").outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The property is set before the page opens and cleared in finally, so it does not leak
        // into later tests in the same JVM.
        System.setProperty("imgsel.dir", folder.root.path)
        try {
            val (main, mine) = openMine()
            card(mine).avatar.performClick()
            idleUntil { main.supportFragmentManager.findFragmentByTag("pic")?.view != null }
            val pic = main.supportFragmentManager.findFragmentByTag("pic") as DialogFragment
            pic.requireView().findViewById<View>(R.id.btXc).performClick()
            val pick = nextStartedIntent()
            assertEquals(ISListActivity::class.java.name, pick.component!!.className)
            val picker = Robolectric.buildActivity(ISListActivity::class.java, pick).setup().get()
            // The picker activity runs for real from the captured intent. Its result is handed to
            // the host by hand, because Robolectric does not route activity results between
            // activities on its own.
            shadowOf(main).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            // The upload completes asynchronously; the wait holds until the server's user record
            // gets a non-empty headImg.
            idleUntil { user.headImg != "" }
            assertTrue(user.headImg, user.headImg.isNotEmpty())
            // The local copy comes second. The "user" JSON in MMKV's default instance must carry
            // the same headImg as the server.
            idleUntil { JSONUtils.getString(MMKV.defaultMMKV().decodeString("user"), "headImg") == user.headImg }
            assertEquals(user.headImg, JSONUtils.getString(MMKV.defaultMMKV().decodeString("user"), "headImg"))
        } finally {
            System.clearProperty("imgsel.dir")
        }
    }

    @Test
    fun spaceRenewal_leftUnpaidWithAlipay_saysCancelled_andKeepsMySpace() {
        val server = serverRule.server
        val user = server.loggedIn(name = "张三")
        // Each call stores a 365-day space plan with a display order; add returns the stored row,
        // whose id is later matched against the order.
        fun plan(name: String, price: Int, mb: Int, order: Int) = server.store.add("spaceSetting", JsonObject().apply {
            addProperty("name", name); addProperty("price", price); addProperty("totalSpace", mb); addProperty("days", 365); addProperty("showOrder", order)
        })
        plan("10G", 30, 10240, 1)
        val big = plan("50G", 120, 51200, 2)
        // The total is recorded before paying, so the last assertion can show that a cancelled
        // payment leaves it unchanged.
        val space = user.totalSpace
        val (main, mine) = openMine()
        card(mine).spaceText.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("pay")?.view != null }
        val pay = main.supportFragmentManager.findFragmentByTag("pay") as DatumPayDialog
        // Position 1 is expected to be the 50G plan (showOrder 2), which the settingId check below
        // confirms.
        pay.adapter.onItemClickListener.onItemClick(pay.adapter, null, 1)
        pay.requireView().findViewById<View>(R.id.zfb).performClick()
        pay.requireView().findViewById<View>(R.id.bt).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "取消支付" }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast())
        // single() also fails unless exactly one order row exists; paid 0 means the order stayed
        // unpaid.
        val order = server.store.rows("payOrder").single()
        assertEquals(big.get("id").asString, order.get("settingId").asString)
        assertEquals(0, order.get("paid").asInt)
        assertEquals(space, user.totalSpace)
    }
}
