/*
 * Tests the personal files page of the library tab inside MainActivity against the stub server:
 * listing, uploading from a file picker, and creating, renaming, deleting and moving folders and
 * files. It also sends a file to a team library or to a colleague. Each test seeds store rows,
 * then calls myFiles(), which opens the main screen, switches to tab 1 and waits for rows. Actions
 * on one item go through longPress, which lets pending loads end and then presses the row that
 * rowView finds. Buttons and dialogs are then looked up on the main activity by id or by fragment
 * tag, and results are checked in both the store rows and the adapter data.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import android.Manifest
import android.app.Activity
import org.robolectric.RuntimeEnvironment
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import android.widget.TextView
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.OptionsDialog
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.databinding.ActivityChooseGroupBinding
import com.galvalin.baodao.databinding.ActivityChoosePersonBinding
import com.galvalin.baodao.server.User
import com.galvalin.baodao.ui.choosegroup.ChooseGroupActivity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.time.Duration
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFileFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * A temporary folder serves as the file picker's folder and is deleted after each test.
     */
    @get:Rule
    val pickerDir = TemporaryFolder()

    /**
     * Set by myFiles() and read by the helpers that find views and dialogs on the main screen.
     */
    private lateinit var main: MainActivity

    /** Opens the app's main screen on the library tab and waits for my files to load. */
    private fun myFiles(): MyFileFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // fragmentList throws until the activity has set it up, so the wait retries through
        // runCatching.
        idleUntil { runCatching { main.fragmentList }.isSuccess }
        main.viewDelegate.switchTab(1)
        val fragment = main.viewDelegate.viewModel.fileLibaryFragment.viewDelegate.viewModel.myFileFragment
        // Returns only once the adapter holds at least one entry.
        idleUntil { fragment.viewDelegate.viewModel.adapter.data.isNotEmpty() }
        return fragment
    }

    /**
     * The adapter mixes DatumFileTypeVOS folder entries and File entries, so tests filter by type.
     */
    private fun rows(f: MyFileFragment) = f.viewDelegate.viewModel.adapter.data

    @Test
    fun browseFoldersAndFiles() {
        val me = serverRule.server.loggedIn()
        serverRule.server.store.add("folder", JsonObject().apply {
            addProperty("userId", me.id); addProperty("typeName", "合同")
        })
        serverRule.server.store.add("file", JsonObject().apply {
            // An empty caseTypeId puts the file outside every folder, so it is listed at the top
            // level.
            addProperty("userId", me.id); addProperty("caseTypeId", ""); addProperty("fileName", "a.pdf")
            addProperty("fileType", "PDF"); addProperty("createTime", 1L)
        })
        val f = myFiles()
        idleUntil { rows(f).any { it is File } }
        assertEquals("合同", rows(f).filterIsInstance<DatumFileTypeVOS>().single().name)
        assertEquals("a.pdf", rows(f).filterIsInstance<File>().single().fileName)
    }

    @Test
    fun uploadFromPhoneFolder_appearsInTheListWithItsSize() {
        serverRule.server.loggedIn()
        // 300 × 1024 = 307,200 bytes, which the file row and the Mine card later show as "300kb".
        pickerDir.newFile("report.pdf").writeBytes(ByteArray(300 * 1024))
        // Points the picker at the temporary folder; the finally block clears it so later tests do
        // not inherit it.
        System.setProperty("filepicker.dir", pickerDir.root.path)
        try {
            // Permissions are granted first, so the upload option does not stop at a permission
            // request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val f = myFiles()
            f.requireView().findViewById<android.view.View>(R.id.uploadfile).performClick()
            idleUntil { main.supportFragmentManager.findFragmentByTag("file") != null }
            val options = main.supportFragmentManager.findFragmentByTag("file") as OptionsDialog
            val rowsView = options.requireView().findViewById<LinearLayout>(R.id.llOptions)
            (0 until rowsView.childCount).map { rowsView.getChildAt(it).findViewById<TextView>(R.id.bt) }
                .single { it.text == "从手机文件夹选择" }.performClick()
            val pick = nextStartedIntent()
            val picker = open(pick)
            // Hands the picker's result back to the main screen, which then uploads the chosen
            // file.
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
            tickUntil { rows(f).any { it is File } }
            assertEquals("report.pdf", rows(f).filterIsInstance<File>().single().fileName)
            assertEquals(1, serverRule.server.store.rows("file").size)
            assertTrue(rowView(f) { it is File }.findViewById<TextView>(R.id.tvSize).text.contains("300kb"))
            main.viewDelegate.switchTab(3) // Mine: its card reads the space used
            // After the switch to tab 3, the Mine card shows the space used against the total,
            // "300kb/500M".
            idleUntil { findText(main.window.decorView, "300kb/500M") != null }
            assertNotNull(findText(main.window.decorView, "300kb/500M"))
        } finally {
            System.clearProperty("filepicker.dir")
        }
    }

    @Test
    fun createFolder() {
        serverRule.server.loggedIn()
        val f = myFiles()
        // The name input is shown in the main activity's view tree, so its fields are looked up on
        // main.
        f.showCreateFolderInput()
        main.findViewById<EditText>(R.id.etNewName).setText("报价单")
        main.findViewById<android.view.View>(R.id.btOk).performClick()
        idleUntil { rows(f).any { it is DatumFileTypeVOS } }
        assertEquals("报价单", serverRule.server.store.rows("folder").single().get("typeName").asString)
        assertTrue(rows(f).filterIsInstance<DatumFileTypeVOS>().any { it.name == "报价单" })
    }

    private fun newFolder(f: MyFileFragment, name: String) {
        f.showCreateFolderInput()
        main.findViewById<EditText>(R.id.etNewName).setText(name)
        main.findViewById<android.view.View>(R.id.btOk).performClick()
    }

    /**
     * The "content" argument of the "err" dialog; it is null until that dialog exists.
     */
    private fun prompt() = main.supportFragmentManager.findFragmentByTag("err")?.arguments?.getString("content")

    @Test
    fun aOneLetterFolderNameIsRefusedBeforeAsking() {
        serverRule.server.loggedIn()
        newFolder(myFiles(), "报")
        idleUntil { prompt() != null }
        // A one-character name is refused with this prompt, and no folder row is created.
        assertEquals("文件夹名称长度为2-10个字", prompt())
        assertTrue(serverRule.server.store.rows("folder").isEmpty())
    }

    @Test
    fun theServersRefusalOfATakenFolderNameIsShown() {
        val me = serverRule.server.loggedIn()
        serverRule.server.store.add("folder", JsonObject().apply { addProperty("userId", me.id); addProperty("typeName", "合同") })
        newFolder(myFiles(), "合同")
        idleUntil { prompt() != null }
        // The server's refusal text is shown, and the store still holds only the original folder.
        assertEquals("文件夹已存在", prompt())
        assertEquals(1, serverRule.server.store.rows("folder").size)
    }

    /**
     * Waits for the "delete" dialog's view, clicks its btRight, then waits until the dialog is
     * gone, so the next lookup by that tag cannot find the old dialog.
     */
    private fun confirm() {
        idleUntil { main.supportFragmentManager.findFragmentByTag("delete")?.view != null }
        main.supportFragmentManager.findFragmentByTag("delete")!!.requireView().findViewById<android.view.View>(R.id.btRight).performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("delete") == null }
    }

    /** Long-presses the first row [which] picks, as the user selects it for the action bar. */
    private fun longPress(f: MyFileFragment, press: (android.view.View) -> Unit = { it.performLongClick() }, which: (Any?) -> Boolean) {
        // the page's own first load, 300 ms after it starts, and every reload still in flight end first:
        // a reload replaces the rows under the selection the actions then read
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Fifty rounds of idling the main looper with a 20 ms sleep (about one second of real
        // time) let results from other threads post back and run.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // A reload that is still marked as loading could replace the rows after the press, so the
        // press waits for IDLE.
        idleUntil { f.viewDelegate.viewModel.loadingStatus.value == com.galvalin.baodao.loadings.LoadingState.IDLE }
        press(rowView(f, which))
    }

    /** The shown row of the first item [which] picks. */
    private fun rowView(f: MyFileFragment, which: (Any?) -> Boolean): android.view.View {
        idleUntil { rows(f).any(which) }
        // The list is the refresh layout's first child.
        val list = f.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).getChildAt(0) as RecyclerView
        // activity_main's ll_container wraps its content, which leaves the library's pager no height here
        list.layoutParams = list.layoutParams.apply { height = 1200 }
        // The row's position in the adapter is the index of the first matching item; the test then
        // waits until a view holder is laid out for it.
        val row = rows(f).indexOfFirst(which)
        tickUntil { list.findViewHolderForAdapterPosition(row) != null }
        return list.findViewHolderForAdapterPosition(row)!!.itemView
    }

    @Test
    fun renameThenDeleteAFolder() {
        val me = serverRule.server.loggedIn()
        val folder = serverRule.server.store.add("folder", JsonObject().apply { addProperty("userId", me.id); addProperty("typeName", "合同") })
        val f = myFiles()
        // Selects the folder, which brings up the action bar with btRename and btDeleteFile.
        longPress(f) { it is DatumFileTypeVOS }

        main.findViewById<android.view.View>(R.id.btRename).performClick()
        main.findViewById<EditText>(R.id.etNewName).setText("旧合同")
        main.findViewById<android.view.View>(R.id.btOk).performClick()
        // The rename is confirmed through a dialog tagged "delete" as well.
        confirm()
        idleUntil { folder["typeName"].asString == "旧合同" }
        assertEquals("旧合同", folder["typeName"].asString)

        main.findViewById<android.view.View>(R.id.btDeleteFile).performClick()
        confirm()
        idleUntil { serverRule.server.store.rows("folder").isEmpty() }
        assertTrue(serverRule.server.store.rows("folder").isEmpty())
        // The page reloads after the delete, so the test waits for the folder entry to drop out of
        // the adapter.
        idleUntil { rows(f).none { it is DatumFileTypeVOS } }
        assertTrue(rows(f).none { it is DatumFileTypeVOS })
    }

    private fun aLooseFile(me: User) = serverRule.server.store.add("file", JsonObject().apply {
        addProperty("userId", me.id); addProperty("caseTypeId", ""); addProperty("fileName", "a.pdf"); addProperty("fileType", "PDF")
    })

    @Test
    fun holdingAFileSelectsItWithoutOpeningIt() {
        val me = serverRule.server.loggedIn()
        val file = aLooseFile(me).apply { addProperty("filePreviewUrl", "${serverRule.server.baseUrl()}files/a.pdf") }
        val f = myFiles()
        longPress(f, press = { row -> // a finger held on the row past the long-press timeout, then lifted
            val down = SystemClock.uptimeMillis()
            row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
            row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        }) { it is File }
        idleUntil(1_000) { false } // lets the release's click, if any, run and start what it opens
        // isCheck set on the held file marks it as selected.
        assertTrue(rows(f).filterIsInstance<File>().single { it.id == file["id"].asString }.isCheck)
        // Drains every activity started so far; an empty list shows that releasing the finger
        // opened nothing.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(emptyList<String>(), started.map { it.component!!.className })
    }

    @Test
    fun moveAFileIntoAFolder() {
        val me = serverRule.server.loggedIn()
        val folder = serverRule.server.store.add("folder", JsonObject().apply { addProperty("userId", me.id); addProperty("typeName", "合同") })
        val file = aLooseFile(me)
        val f = myFiles()
        longPress(f) { it is File }
        main.findViewById<android.view.View>(R.id.btMove).performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("changeFileType")?.view != null }
        val types = main.supportFragmentManager.findFragmentByTag("changeFileType")!!.requireView().findViewById<LinearLayout>(R.id.llOptions)
        (0 until types.childCount).map { types.getChildAt(it).findViewById<TextView>(R.id.bt) }.single { it.text == "合同" }.performClick()
        // The move request fills caseTypeId with the folder's id, so the test polls for a
        // non-empty value.
        idleUntil { file["caseTypeId"].asString.isNotEmpty() }
        assertEquals(folder["id"].asString, file["caseTypeId"].asString)
        idleUntil { rows(f).filterIsInstance<DatumFileTypeVOS>().singleOrNull()?.totalSize == 1 } // the reloaded folder counts it
        assertEquals(1, rows(f).filterIsInstance<DatumFileTypeVOS>().single().totalSize)
    }

    /** As a VIP (sending needs one), selects my loose file and opens the send bar's [target] chooser. */
    private fun sendPicked(me: User, target: Int): Intent {
        // VIP status is set both on the server user and in the cached "user" JSON.
        me.vipEndTime = System.currentTimeMillis() + 86_400_000
        val kv = MMKV.defaultMMKV()
        kv.encode("user", JSONObject(kv.decodeString("user")).put("isVip", 1).toString())
        aLooseFile(me)
        val f = myFiles()
        longPress(f) { it is File }
        main.findViewById<android.view.View>(R.id.btSendFile).performClick()
        // target is the send bar's chooser button; the intent it starts is returned for the caller
        // to open.
        main.findViewById<android.view.View>(target).performClick()
        return nextStartedIntent()
    }

    @Test
    fun shareAFileToATeamLibrary() {
        val me = serverRule.server.loggedIn()
        // A library owned by me, with a membership row of userType 1, which ChooseGroupActivity
        // lists.
        val lib = serverRule.server.store.add("lib", JsonObject().apply { addProperty("name", "销售部"); addProperty("ownerUserId", me.id); addProperty("totalSize", 1024) })
        serverRule.server.store.add("libUser", JsonObject().apply { addProperty("libId", lib["id"].asString); addProperty("userId", me.id); addProperty("userType", 1) })
        val choose = sendPicked(me, R.id.btSendForGroup)
        val screen = open(choose) as ChooseGroupActivity
        val groups = listShowing(screen.window.decorView, screen.viewDelegate.viewModel.mAdapter)
        // Picks the first listed library, then titleView confirms the choice.
        groups.getChildAt(0).performClick()
        screen.bound<ActivityChooseGroupBinding>().titleView.performClick()
        // The chooser's result is passed back by hand, and the main screen then sends the file to
        // the chosen library.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        idleUntil { serverRule.server.store.rows("libFile").isNotEmpty() }
        val shared = serverRule.server.store.rows("libFile").single()
        assertEquals(lib["id"].asString, shared["datumLibId"].asString)
        assertEquals("a.pdf", shared["fileName"].asString)
    }

    @Test
    fun sendAFileToAColleague() {
        val me = serverRule.server.loggedIn()
        val colleague = serverRule.server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = me.phone }
        val choose = sendPicked(me, R.id.btSendForPerson)
        val screen = open(choose)
        val people = screen.bound<ActivityChoosePersonBinding>().recyclerView
        idleUntil { people.childCount > 0 }
        people.getChildAt(0).findViewById<android.view.View>(R.id.checkbt).performClick()
        screen.bound<ActivityChoosePersonBinding>().titleView.performClick()
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        // The test waits for two "case" rows; the colleague's row holds the sent file in its
        // fileList.
        idleUntil { serverRule.server.store.rows("case").size == 2 }
        val got = serverRule.server.store.rows("case").single { it["ownerUserId"].asString == colleague.id }
        assertEquals("a.pdf", got["fileList"].asJsonArray[0].asJsonObject["fileName"].asString)
    }
}
