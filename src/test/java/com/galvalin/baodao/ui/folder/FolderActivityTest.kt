package com.galvalin.baodao.ui.folder

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityFolderBinding
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.server.User
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.screenBinding
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.google.gson.JsonObject
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FolderActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    private lateinit var me: User
    private lateinit var folderId: String
    /**
     * The stored row object itself, read after each action to see the server's changes.
     */
    private lateinit var fileRow: JsonObject

    /** My folder "合同" holds one unread file. */
    @Before
    fun oneFileInAFolder() {
        me = serverRule.server.loggedIn()
        // store.add returns the stored row, and its generated "id" becomes the folder's id.
        folderId = serverRule.server.store.add("folder", JsonObject().apply {
            addProperty("userId", me.id); addProperty("typeName", "合同")
        })["id"].asString
        fileRow = serverRule.server.store.add("file", JsonObject().apply {
            addProperty("userId", me.id); addProperty("caseTypeId", folderId); addProperty("fileName", "租约.pdf")
            // notRead starts at 1 so the open test can see it drop to 0.
            addProperty("fileType", "PDF"); addProperty("filePreviewUrl", "http://127.0.0.1/preview/1"); addProperty("notRead", 1)
        })
        // the library tab keeps my folders, as it does once it has loaded
        MMKV.defaultMMKV().encode("datumfiletype", GsonUtil.toJson(listOf(DatumFileTypeVOS("合同", 1, folderId))))
    }

    /** Opens the folder as MyFileFragment does. */
    private fun folder(): FolderActivity {
        val screen = open(Intent(RuntimeEnvironment.getApplication(), FolderActivity::class.java)
            .putExtra("type", 1).putExtra("data", DatumFileTypeVOS("合同", 1, folderId))) as FolderActivity
        // Callers rely on the single file already being in the adapter when this returns.
        idleUntil { screen.viewDelegate.viewModel.mAdapter.data.isNotEmpty() }
        return screen
    }

    private fun confirm(screen: FolderActivity, tag: String) {
        // The dialog's fragment has to exist before its view can be looked up.
        idleUntil { screen.supportFragmentManager.findFragmentByTag(tag) != null }
        (screen.supportFragmentManager.findFragmentByTag(tag) as ConfirmDialog).requireView().findViewById<View>(R.id.btRight).performClick()
    }

    @Test
    fun openingAFileShowsItsPreviewAndMarksItRead() {
        val screen = folder()
        val adapter = screen.viewDelegate.viewModel.mAdapter
        assertEquals("租约.pdf", (adapter.data.single() as File).fileName)
        listShowing(screen.window.decorView, adapter).getChildAt(0).performClick()
        // The preview must be the next activity the screen started.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(FilePreviewActivity::class.java.name, next.component!!.className)
        idleUntil { fileRow["notRead"].asInt == 0 }
        assertEquals(0, fileRow["notRead"].asInt)
    }

    @Test
    fun renameAFile() {
        val screen = folder()
        val vm = screen.viewDelegate.viewModel
        listShowing(screen.window.decorView, vm.mAdapter).getChildAt(0).performLongClick()
        screen.findViewById<View>(R.id.btRename).performClick()
        screen.findViewById<EditText>(R.id.etNewName).setText("新租约")
        // The new name has no suffix; the stored name is expected to become "新租约.pdf", keeping the
        // old ".pdf".
        screen.findViewById<View>(R.id.btOk).performClick()
        confirm(screen, "delete")
        idleUntil { fileRow["fileName"].asString == "新租约.pdf" }
        assertEquals("新租约.pdf", fileRow["fileName"].asString)
    }

    @Test
    fun deleteAFile() {
        val screen = folder()
        val vm = screen.viewDelegate.viewModel
        listShowing(screen.window.decorView, vm.mAdapter).getChildAt(0).performLongClick()
        // After the long click selects the row, leftFrame asks for the delete, which confirm()
        // then accepts.
        screenBinding<ActivityFolderBinding>(screen).leftFrame.performClick()
        confirm(screen, "delete")
        idleUntil { vm.mAdapter.data.isEmpty() }
        // Nothing is left in the store's "file" table, not merely gone from the list.
        assertEquals(0, serverRule.server.store.rows("file").size)
    }

    /** Picks 报价.pdf from the phone's folder through the screen's upload button, as a user does. */
    private fun uploadReport(screen: FolderActivity) {
        // A temporary folder holding 报价.pdf, handed to the file picker through the
        // "filepicker.dir" property.
        val dir = java.nio.file.Files.createTempDirectory("picker").toFile()
        java.io.File(dir, "报价.pdf").writeText("pdf body")
        System.setProperty("filepicker.dir", dir.path)
        try {
            // Camera and storage permissions are granted before the upload button is clicked.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            screenBinding<ActivityFolderBinding>(screen).tipImage.performClick()
            idleUntil { screen.supportFragmentManager.findFragmentByTag("file")?.view != null }
            // Each option row in llOptions has its label in a bt TextView; single() fails unless
            // exactly one reads "从手机文件夹选择".
            val rows = screen.supportFragmentManager.findFragmentByTag("file")!!.requireView().findViewById<android.widget.LinearLayout>(R.id.llOptions)
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.bt) }
                .single { it.text == "从手机文件夹选择" }.performClick()
            // The picker's intent is opened as its own activity, and its result is passed back to
            // the screen as the answer to that request.
            val pick = shadowOf(screen).nextStartedActivityForResult.intent
            val picker = open(pick)
            shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(picker).resultIntent)
        } finally {
            // Cleared in finally so the property is reset even when a step above throws.
            System.clearProperty("filepicker.dir")
        }
    }

    @Test
    fun uploadAFileIntoTheFolder() {
        val screen = folder()
        uploadReport(screen)
        val adapter = screen.viewDelegate.viewModel.mAdapter
        // 2 is the file from @Before plus the uploaded one.
        tickUntil { adapter.data.size == 2 }
        assertEquals(2, serverRule.server.store.rows("file").count { it["caseTypeId"].asString == folderId })
        assertEquals(2, adapter.data.size)
    }

    @Test
    fun uploadAFileIntoATeamLibrary_itsRowReadsTheFilesOwnName() {
        // 86_400_000 ms is one day, so my VIP time ends a day from now.
        me.vipEndTime = System.currentTimeMillis() + 86_400_000 // adding to a team library needs VIP
        val kv = MMKV.defaultMMKV()
        kv.encode("user", JSONObject(kv.decodeString("user")).put("isVip", 1).toString())
        // Creates the team library "销售部"; the list read next must then hold exactly that one
        // group.
        RetrofitFactory.instance.createTeamLib("销售部").blockingFirst()
        val group = GsonUtil.fromJsonList(JSONUtils.getString(RetrofitFactory.instance.getTeamDatumList().blockingFirst(), "data"), GroupRsp::class.java).single()
        // as GroupFragment opens a team library
        val screen = open(Intent(RuntimeEnvironment.getApplication(), FolderActivity::class.java).putExtra("type", 2).putExtra("data", group)) as FolderActivity
        uploadReport(screen)
        val adapter = screen.viewDelegate.viewModel.mAdapter
        tickUntil { adapter.data.isNotEmpty() }
        // The new row must read the uploaded file's own name, and the store must hold it in
        // "libFile" under that name.
        assertNotNull(findText(listShowing(screen.window.decorView, adapter).getChildAt(0), "报价.pdf"))
        assertEquals("报价.pdf", serverRule.server.store.rows("libFile").single()["fileName"].asString)
    }
}
