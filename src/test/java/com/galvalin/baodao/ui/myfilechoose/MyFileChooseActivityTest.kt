/*
 * Tests MyFileChooseActivity, which lists the logged-in user's folders and files from the test
 * server. Tapping a file must finish the screen with RESULT_OK and return the File as the "data"
 * parcelable. Pulling to refresh inside a folder must bring back the top-level list. The second
 * test reaches the chooser through SendFileActivity's file dialog and compares item names before
 * and after. Adapter items are either File or DatumFileTypeVOS, and names() reads whichever name
 * each one has.
 */
package com.galvalin.baodao.ui.myfilechoose

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.sendfile.SendFileActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFileChooseActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun pickingAFileReturnsIt() {
        val me = serverRule.server.loggedIn()
        serverRule.server.store.add("file", JsonObject().apply {
            // An empty caseTypeId puts the file in no folder, so it is listed on the top level.
            addProperty("userId", me.id); addProperty("caseTypeId", ""); addProperty("fileName", "报价.xlsx"); addProperty("fileType", "EXCEL")
        })
        val screen = open(Intent(RuntimeEnvironment.getApplication(), MyFileChooseActivity::class.java)) as MyFileChooseActivity
        val adapter = screen.viewDelegate.viewModel.fileAdapter
        idleUntil { adapter.data.any { it is File } }
        // listShowing finds the list bound to this adapter. Child indexes match adapter indexes
        // only while the list is unscrolled, which holds right after loading.
        val list = listShowing(screen.window.decorView, adapter)
        list.getChildAt(adapter.data.indexOfFirst { it is File }).performClick()
        // The shadow exposes the result code and intent the chooser set for its caller before
        // finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("报价.xlsx", shadowOf(screen).resultIntent.getParcelableExtra<File>("data")!!.fileName)
    }

    @Test
    fun pullingToRefreshInsideAType_showsTheTopLevelAgain() {
        val me = serverRule.server.loggedIn()
        val folder = serverRule.server.store.add("folder", JsonObject().apply { addProperty("userId", me.id); addProperty("typeName", "合同") })
        // There are two files: one loose on the top level, and one whose caseTypeId is the
        // folder's id, which puts it in that folder.
        for ((name, type) in listOf("报价.xlsx" to "", "合同A.pdf" to folder["id"].asString)) serverRule.server.store.add("file", JsonObject().apply {
            addProperty("userId", me.id); addProperty("caseTypeId", type); addProperty("fileName", name)
        })
        // as the send screen's 从我的资料选取 opens it
        val sender = open(Intent(RuntimeEnvironment.getApplication(), SendFileActivity::class.java)) as SendFileActivity
        // refresh loads the send screen's data. The "file" dialog is then awaited until its view
        // exists, and its button is found by its text.
        sender.viewDelegate.refresh()
        idleUntil { sender.supportFragmentManager.findFragmentByTag("file")?.view != null }
        findText(sender.supportFragmentManager.findFragmentByTag("file")!!.requireView(), "从我的资料选取")!!.performClick()
        val screen = open(nextStartedIntent()) as MyFileChooseActivity
        val adapter = screen.viewDelegate.viewModel.fileAdapter
        fun names() = adapter.data.map { if (it is File) it.fileName else (it as DatumFileTypeVOS).name }
        idleUntil { adapter.data.any { it is File } }
        val topLevel = names()
        // Tapping the folder must replace the list with that folder's files only.
        listShowing(screen.window.decorView, adapter).getChildAt(adapter.data.indexOfFirst { it is DatumFileTypeVOS }).performClick()
        idleUntil { names() == listOf("合同A.pdf") }

        // a finger pulls the list down from its top
        val layout = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val t = SystemClock.uptimeMillis()
        // All three events share downTime t and x=100. The finger goes down at y=20 and moves to
        // 400 before lifting, and that 380 px drag is what the refresh layout must treat as a
        // pull.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f))
            layout.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100f, y, 0))
        idleUntil { adapter.data.any { it is File } }
        // After the refresh, the names must match the top-level list exactly, order included.
        assertEquals(topLevel, names())
    }
}
