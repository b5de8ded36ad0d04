/*
 * Tests the library file search. Each test puts files owned by me into the store and opens
 * FileSearchActivity with a DatumQueryDTO whose fileName is the keyword and an empty groupId. It
 * then waits for results. One test checks that only 租赁合同.pdf matches 合同. The other renames
 * report.v2.pdf to "x" and checks the name stored on the server.
 */
package com.galvalin.baodao.ui.filesearch

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumQueryDTO
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileSearchActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun searchMyFilesByName() {
        val me = serverRule.server.loggedIn()
        // One name contains 合同 and one does not, so the expected result has exactly one entry.
        for (name in listOf("租赁合同.pdf", "周报.docx")) serverRule.server.store.add("file", JsonObject().apply {
            addProperty("userId", me.id); addProperty("caseTypeId", ""); addProperty("fileName", name); addProperty("fileType", "PDF")
        })
        // as the library tab's search box opens it, before the tab has kept any folders
        val screen = open(Intent(RuntimeEnvironment.getApplication(), FileSearchActivity::class.java)
            .putExtra("dq", DatumQueryDTO("").apply { fileName = "合同" }).putExtra("groupId", "")) as FileSearchActivity
        val adapter = screen.viewDelegate.viewModel.adapter
        idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("租赁合同.pdf"), adapter.data.map { (it as File).fileName })
    }

    @Test
    fun renamingReportV2Pdf_keepsOnlyItsLastSuffix() {
        val me = serverRule.server.loggedIn()
        // The test keeps the returned row object and reads its fileName afterwards, expecting the
        // server's rename to show there.
        val file = serverRule.server.store.add("file", JsonObject().apply {
            addProperty("userId", me.id); addProperty("caseTypeId", ""); addProperty("fileName", "report.v2.pdf"); addProperty("fileType", "PDF")
        })
        val screen = open(Intent(RuntimeEnvironment.getApplication(), FileSearchActivity::class.java)
            .putExtra("dq", DatumQueryDTO("").apply { fileName = "report" }).putExtra("groupId", "")) as FileSearchActivity
        val adapter = screen.viewDelegate.viewModel.adapter
        idleUntil { adapter.data.isNotEmpty() }
        // A long click on the row opens the actions that include btRename.
        listShowing(screen.window.decorView, adapter).getChildAt(0).performLongClick()
        screen.findViewById<View>(R.id.btRename).performClick()
        screen.findViewById<EditText>(R.id.etNewName).setText("x")
        screen.findViewById<View>(R.id.btOk).performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("delete")?.view != null }
        // The ConfirmDialog tagged "delete" is the one that confirms the rename here, and its
        // btRight accepts it.
        screen.supportFragmentManager.findFragmentByTag("delete")!!.requireView().findViewById<View>(R.id.btRight).performClick()
        idleUntil { file["fileName"].asString != "report.v2.pdf" }
        // Only the last suffix is kept: renaming report.v2.pdf to "x" gives "x.pdf", not
        // "x.v2.pdf".
        assertEquals("x.pdf", file["fileName"].asString)
    }
}
