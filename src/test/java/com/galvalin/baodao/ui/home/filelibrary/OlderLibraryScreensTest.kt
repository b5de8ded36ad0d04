/*
 * Opens the older file library's screens directly, each with the extras its tab passes, against
 * the stub server. The first test attaches FileLibaryFragment to a bare FragmentActivity and
 * checks that it resumes. It then opens four activities in turn and checks that none finishes
 * right away, and that the two list editors show the given entry next to "更名" and "删除". The second
 * test renames a stored folder through EditcasetypeActivity, confirms in the "rename" dialog and
 * checks the store row. The qualifiers fix the screen size these layouts are measured at.
 */
package com.galvalin.baodao.ui.home.filelibrary

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.addcasetype.AddCaseTypeActivity
import com.galvalin.baodao.ui.editcasetype.EditcasetypeActivity
import com.galvalin.baodao.ui.editdatum.EditDatumActivity
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumRsp
import com.galvalin.baodao.ui.uploadfile.UploadFileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.google.gson.JsonObject

/** Nothing in the app opens the older library tab: each of its screens is opened directly, with the extras the tab passes. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class OlderLibraryScreensTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun eachScreenOpensAndLoads() {
        serverRule.server.loggedIn()
        MMKV.defaultMMKV().encode("datumfiletype", "[]") // the library tab keeps my folders once it has loaded
        val app = RuntimeEnvironment.getApplication()
        // A bare FragmentActivity hosts the tab, since no screen in the app adds it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = FileLibaryFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Three seconds let the fragment's loads run before its resumed state is checked.
        idleUntil(3_000) { false }
        assertTrue(tab.isResumed)

        // the two editing lists show each entry's name beside its rename and delete buttons
        for ((intent, row) in listOf(
            Intent(app, AddCaseTypeActivity::class.java) to null,
            Intent(app, EditcasetypeActivity::class.java).putParcelableArrayListExtra("list", arrayListOf(DatumFileTypeVOS(name = "合同", typeId = "1"))) to "合同",
            Intent(app, EditDatumActivity::class.java).putParcelableArrayListExtra("list", arrayListOf(TeamDatumRsp(id = "1", name = "销售部", userType = 1))) to "销售部",
            Intent(app, UploadFileActivity::class.java).putExtra("libId", "").putExtra("type", 0) to null
        )) {
            // Each pair holds the intent and the entry text to wait for; null means the test only
            // checks that the screen stays open.
            val screen = open(intent)
            // One second, so a screen that finishes while starting up has done so before the
            // check.
            idleUntil(1_000) { false }
            // The class name is the assertion message, so a failure names the screen.
            assertFalse(intent.component!!.className, screen.isFinishing)
            if (row != null) {
                tickUntil { findText(screen.window.decorView, row) != null }
                assertNotNull(findText(screen.window.decorView, "更名"))
                assertNotNull(findText(screen.window.decorView, "删除"))
            }
        }
    }

    @Test
    fun aCaseTypeIsRenamedByTypingInItsRow() {
        val me = serverRule.server.loggedIn()
        // store.add returns the stored row with an "id" assigned, and that id becomes the passed
        // typeId.
        val folder = serverRule.server.store.add("folder", JsonObject().apply { addProperty("userId", me.id); addProperty("typeName", "合同") })
        val screen = open(Intent(RuntimeEnvironment.getApplication(), EditcasetypeActivity::class.java)
            .putParcelableArrayListExtra("list", arrayListOf(DatumFileTypeVOS(name = "合同", typeId = folder["id"].asString)))) as EditcasetypeActivity
        val list = listShowing(screen.window.decorView, screen.viewDelegate.viewModel.adapter)
        tickUntil { findText(list, "更名") != null }

        findText(list, "更名")!!.performClick()
        // The name field is only enabled after "更名" is tapped, so the test waits for it before
        // typing.
        tickUntil { list.findViewById<EditText>(R.id.etNewName).isEnabled }
        list.findViewById<EditText>(R.id.etNewName).setText("合同模板")
        findText(list, "确定")!!.performClick()
        // The dialog's view must exist before its btRight can be clicked.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("rename")?.view != null }
        (screen.supportFragmentManager.findFragmentByTag("rename") as DialogFragment).requireView().findViewById<View>(R.id.btRight).performClick()

        // folder is the row object from the store, polled until the rename request has changed it.
        idleUntil { folder["typeName"].asString == "合同模板" }
        assertEquals("合同模板", folder["typeName"].asString)
    }
}
