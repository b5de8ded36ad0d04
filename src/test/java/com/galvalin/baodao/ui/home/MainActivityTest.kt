/*
 * Starts MainActivity against a stub server that has one daily summary and one plan seeded for the
 * logged-in user. It checks behaviour at start-up: syncing into the local databases on first run,
 * switching tabs, the update check and its dialog, the periodic backup and the pop-up ad. It also
 * checks back-key handling and where a tapped push notification leads. Every activity opened
 * through openMain is recorded, and @After pauses, stops and destroys each one. Several tests
 * start the screen more than once to see what MMKV keeps between starts. idleUntil(2_000) { false
 * } lets background work run for a fixed two seconds before asserting that nothing appeared.
 */
package com.galvalin.baodao.ui.home

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.databinding.ActivityMainBinding
import com.galvalin.baodao.server.StubServer
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.UpdateDialog
import com.galvalin.baodao.jpush.MyReceiver
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.folder.FolderActivity
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.ui.message.MessageActivity
import com.galvalin.baodao.ui.vip.VipActivity
import org.robolectric.android.controller.ActivityController
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.ui.home.manage.ManageFragment
import com.galvalin.baodao.ui.home.mine.MineFragment
import com.galvalin.baodao.ui.home.record.RecordFragment
import com.galvalin.baodao.utils.DBUtils
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    /**
     * A getter, so each access reads the rule's server instead of a copy captured when the class
     * was built.
     */
    private val server: StubServer get() = serverRule.server
    private val kv get() = MMKV.defaultMMKV()

    /**
     * Builds a JsonObject from alternating keys and values: row("id", "d1", "n", 3) gives
     * {"id":"d1","n":3}. Number values stay numeric and every other value is stored as its string
     * form. An odd argument count makes kv[i + 1] go out of bounds.
     */
    private fun row(vararg kv: Any) = JsonObject().apply {
        for (i in kv.indices step 2) kv[i + 1].let { v -> if (v is Number) addProperty("${kv[i]}", v) else addProperty("${kv[i]}", "$v") }
    }

    @Before
    fun logIn() {
        val me = server.loggedIn()
        // Seeded before any screen opens, so the first-run sync finds exactly one summary and one
        // plan.
        server.store.add("daily", row("id", "d1", "userId", me.id, "dailyTime", "2026-11-19", "dailyHours", "09:00",
            "content", "拜访客户", "updateTime", 1000L))
        server.store.add("plan", row("id", "p1", "userId", me.id, "planDay", "2026-11-20", "content", "回访", "updateTime", 2000L))
    }

    /**
     * The first child of the content frame is the activity's root layout, and the binding is read
     * from it; !! fails if that view has no binding.
     */
    private fun tabs(main: MainActivity) =
        DataBindingUtil.findBinding<ActivityMainBinding>(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Controllers are kept so closeAll can take every opened activity through its lifecycle,
     * including those from earlier starts in the same test.
     */
    private val opened = ArrayList<ActivityController<MainActivity>>()

    private fun openMain(intent: Intent? = null) =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { opened.add(it) }.setup().get()

    @After
    fun closeAll() {
        opened.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun firstRunSyncsMenuSummariesAndPlansIntoTheLocalDatabase() {
        // Setting the flag to false makes this start take the first-run sync path.
        kv.encode("hasLocalData", false)
        val main = openMain()
        // The flag becomes true once the sync has run. After that, each of the two databases
        // should hold exactly the one seeded row, which is why single() is used.
        idleUntil { kv.decodeBool("hasLocalData", false) }
        assertTrue(kv.decodeBool("hasLocalData", false))
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("2026-11-19", DBUtils.getSession(ctx, "newsummary.db").sumRspDao.loadAll().single().dateString)
        assertEquals("2026-11-20", DBUtils.getSession(ctx, "newplan.db").planRspDao.loadAll().single().dateString)
        // The menu is cached in MMKV as a string, so the check is a plain substring test.
        assertTrue(kv.decodeString("menu")!!.contains("团队日志"))
        idleUntil { main.supportFragmentManager.fragments.any { it is RecordFragment } }
        assertTrue(main.supportFragmentManager.fragments.first { it is RecordFragment }.isVisible)
        idleUntil(2_000) { false } // the update check answers the server's current version: nothing to say
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("update"))
    }

    @Test
    fun bottomTabsSwitchTheShownPage() {
        val main = openMain()
        idleUntil { main.supportFragmentManager.fragments.any { it is MineFragment } }
        // tab4Layout brings MineFragment forward and hides RecordFragment; tab3Layout then shows
        // ManageFragment and hides MineFragment.
        tabs(main).tab4Layout.performClick()
        idleUntil { main.supportFragmentManager.fragments.first { it is MineFragment }.isVisible }
        val fragments = main.supportFragmentManager.fragments
        assertTrue(fragments.first { it is MineFragment }.isVisible)
        assertTrue(fragments.first { it is RecordFragment }.isHidden)
        tabs(main).tab3Layout.performClick()
        idleUntil { fragments.first { it is ManageFragment }.isVisible }
        assertTrue(fragments.first { it is ManageFragment }.isVisible)
        assertTrue(fragments.first { it is MineFragment }.isHidden)
    }

    @Test
    fun aNewerVersionOnTheServerShowsTheUpdateDialog() {
        // A version row of type "2" with version "7", which this test expects the update check to
        // treat as newer.
        server.store.add("version", row("type", "2", "version", "7", "versionName", "2.0", "remark", "修复问题"))
        val main = openMain()
        idleUntil { main.supportFragmentManager.findFragmentByTag("update") != null }
        assertTrue(main.supportFragmentManager.findFragmentByTag("update") is UpdateDialog)
    }

    @Test
    fun fifteenDaysAfterTheLastBackupTheLocalDataIsBackedUpOnce() {
        val first = openMain()
        idleUntil { first.supportFragmentManager.fragments.any { it is RecordFragment } }
        // Backdates the last backup by 16 days: 16 × 24 × 3600 × 1000 = 1,382,400,000 ms. The L
        // suffix makes the product a Long before it is subtracted from the current time.
        kv.encode("backdate", System.currentTimeMillis() - 16 * 24 * 3600 * 1000L)
        openMain()
        // Backup is judged done when backdate has been reset to within the last minute; its upload
        // appears as "feedback" rows.
        idleUntil { kv.decodeLong("backdate", 0L) > System.currentTimeMillis() - 60_000 }
        val backedUp = server.store.rows("feedback").size
        assertTrue(backedUp > 0)
        // A third start right after the backup must add no rows, so the count has to match the
        // count taken after the backup.
        openMain()
        idleUntil(2_000) { false }
        assertEquals(backedUp, server.store.rows("feedback").size)
    }

    /**
     * Seeds an enabled pop-up ad: locationType 1, startTime 0, repeatDisplay 1, linkType 2, with
     * an image URL served by the stub server.
     */
    private fun addAd(id: String) = server.store.add("banner", row("id", id, "locationType", 1, "enabled", 1, "startTime", 0,
        "repeatDisplay", 1, "linkType", 2, "name", "会员", "imgUrl", server.baseUrl() + "files/none.png"))

    @Test
    fun theAdPopsUpAndItsTapOpensItsLinkAndCountsTheView() {
        addAd("ad1")
        val main = openMain()
        val ad = main.findViewById<View>(R.id.adview)
        idleUntil { ad.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.adimg).performClick()
        // The ad hides at once on the tap, so this assertion needs no wait.
        assertEquals(View.GONE, ad.visibility)
        assertEquals(VipActivity::class.java.name, nextStartedIntent().component!!.className)
        // The view count is posted asynchronously, so the banner row's seeCount is polled until it
        // reaches 1.
        idleUntil { server.store.rows("banner").single().get("seeCount")?.asInt == 1 }
        assertEquals(1, server.store.rows("banner").single().get("seeCount").asInt)
    }

    @Test
    fun anAdTheUserAskedNotToRepeatStaysHiddenUntilANewOneComes() {
        addAd("ad1")
        val first = openMain()
        idleUntil { first.findViewById<View>(R.id.adview).visibility == View.VISIBLE }
        // Tapping ad_tv is the user's "don't show again" choice, so the next start has to keep
        // this ad hidden.
        first.findViewById<View>(R.id.ad_tv).performClick()

        val again = openMain()
        idleUntil(2_000) { false }
        assertEquals(View.GONE, again.findViewById<View>(R.id.adview).visibility)

        // Disables the first ad directly in the store, then adds a second one; the next start
        // shows the new ad.
        server.store.rows("banner").single().addProperty("enabled", 0)
        addAd("ad2")
        val later = openMain()
        idleUntil { later.findViewById<View>(R.id.adview).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, later.findViewById<View>(R.id.adview).visibility)
    }

    /**
     * Sends a complete back press, a key-down followed by a key-up.
     */
    private fun pressBack(main: MainActivity) {
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun backClosesTheOpenPhraseFirst_thenAsksBeforeLeaving() {
        val main = openMain()
        idleUntil { main.findViewById<View>(R.id.clPhrase) != null }
        main.findViewById<View>(R.id.clPhrase).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.flPharse).visibility)
        // The first back only closes the open phrase panel, so no toast appears yet.
        pressBack(main)
        assertEquals(View.GONE, main.findViewById<View>(R.id.flPharse).visibility)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // The second back shows the exit prompt but does not finish the activity.
        pressBack(main)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    /**
     * Builds a notification-opened intent whose EXTRA holds JSON with type and typeId, both as
     * strings.
     */
    private fun pushOpened(type: Int, typeId: String) = Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
        .putExtra("cn.jpush.android.EXTRA", """{"type":"$type","typeId":"$typeId"}""")

    @Test
    fun openingAPushWhileTheAppRunsGoesToItsScreen() {
        openMain()
        // With MainActivity already running, a type-2 push starts MessageActivity directly.
        MyReceiver().onReceive(RuntimeEnvironment.getApplication(), pushOpened(2, ""))
        assertEquals(MessageActivity::class.java.name, nextStartedIntent().component!!.className)
    }

    @Test
    fun openingAPushOnAColdStartOpensTheHomeScreenThenItsScreen() {
        // No main screen is open here, so the receiver first starts MainActivity. Opening that
        // same intent then leads to Main2Activity with type 2 and the pushed typeId as "date".
        MyReceiver().onReceive(RuntimeEnvironment.getApplication(), pushOpened(15, "2026-12-01"))
        val home = nextStartedIntent()
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        openMain(home)
        val record = nextStartedIntent()
        assertEquals(Main2Activity::class.java.name, record.component!!.className)
        assertEquals(2, record.getIntExtra("type", 0))
        assertEquals("2026-12-01", record.getStringExtra("date"))
    }

    @Test
    fun closingTheUpdateDialogKeepsThatVersionQuietOnTheNextStart() {
        // Closing the dialog here has to be remembered, so the second start shows no dialog for
        // the same version.
        server.store.add("version", row("type", "2", "version", "7", "versionName", "2.0", "remark", ""))
        val first = openMain()
        idleUntil { first.supportFragmentManager.findFragmentByTag("update") != null }
        (first.supportFragmentManager.findFragmentByTag("update") as UpdateDialog).requireView()
            .findViewById<View>(R.id.ic_close).performClick()
        val again = openMain()
        idleUntil(2_000) { false }
        assertEquals(null, again.supportFragmentManager.findFragmentByTag("update"))
    }

    @Test
    fun aForcedUpdateCannotBeClosed() {
        // mustUpdate 1 marks the update as forced, and the dialog's close icon must then be GONE.
        server.store.add("version", row("type", "2", "version", "7", "versionName", "2.0", "remark", "", "mustUpdate", 1))
        val main = openMain()
        idleUntil { main.supportFragmentManager.findFragmentByTag("update") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("update") as UpdateDialog
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.ic_close).visibility)
    }

    @Test
    fun aFolderPushOpensTheFolderItNames() {
        openMain()
        // The typeId "g7#合同" carries the folder's id before "#", and the started FolderActivity's
        // GroupRsp has that id.
        MyReceiver().onReceive(RuntimeEnvironment.getApplication(), pushOpened(20, "g7#合同"))
        val folder = nextStartedIntent()
        assertEquals(FolderActivity::class.java.name, folder.component!!.className)
        assertEquals("g7", folder.getParcelableExtra<GroupRsp>("data")!!.id)
    }
}
