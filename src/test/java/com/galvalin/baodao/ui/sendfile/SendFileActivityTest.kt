/*
 * Covers sending files to team members from the send screen, with files either passed in the
 * starting intent or picked from the user's library. Each test logs in, marks the stored user as
 * VIP and chooses two people through the chooser intent's result. It then either calls the view
 * delegate or presses Send. The screen finishing signals that the send is over, after which the
 * store's case rows are checked per recipient.
 */
package com.galvalin.baodao.ui.sendfile

import android.app.Activity
import android.content.Intent
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivitySendFileBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.idleDrawn
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.pickFromMyLibrary
import com.galvalin.baodao.testing.pickTwoPeople
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendFileActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun sendALibraryFileToAColleague_theColleagueReceivesIt_lessTheOneRemoved() {
        // Both colleagues share the superior phone 13800000001, so the team has two members to
        // choose.
        val colleague = serverRule.server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = "13800000001" }
        serverRule.server.registerUser("13800000003", "secret3", "王五").superiorPhone = "13800000001"
        serverRule.server.loggedIn()
        val kv = MMKV.defaultMMKV()
        // Rewrites the cached user JSON with isVip 1; it parses the stored user string, so it has
        // to run after loggedIn.
        kv.encode("user", JSONObject(kv.decodeString("user")).put("isVip", 1).toString())
        // The URLs point at the test server's files path; only the file names and keys are checked
        // later.
        val file = File(fileName = "合同.pdf", fileKey = "k1", fileUrl = "${serverRule.server.baseUrl()}files/k1", fileType = "PDF")
        val dropped = File(fileName = "草稿.doc", fileKey = "k2", fileUrl = "${serverRule.server.baseUrl()}files/k2", fileType = "DOC")

        val screen = open(Intent(RuntimeEnvironment.getApplication(), SendFileActivity::class.java)
            .putParcelableArrayListExtra("files", arrayListOf(file, dropped))) as SendFileActivity
        val rows = screen.bound<ActivitySendFileBinding>().fileList
        idleDrawn { rows.childCount == 2 }
        // Tapping the second row's select icon drops 草稿.doc from the list, which the next wait
        // confirms by a row count of 1.
        rows.getChildAt(1).findViewById<android.view.View>(R.id.fileIconSelect).performClick()
        idleDrawn { rows.childCount == 1 }
        screen.viewDelegate.goChoosePerson()
        val choose = nextStartedIntent()
        // Delivers the chooser's result straight to the screen, as if the user had picked two
        // people there.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, pickTwoPeople(choose))
        // reload is what submits here; the activity finishing marks the end of the send.
        screen.viewDelegate.reload()
        idleUntil { screen.isFinishing }

        // single fails unless exactly one case row belongs to this colleague. Its file list must
        // hold 合同.pdf alone, showing the removed file was not sent.
        val received = serverRule.server.store.rows("case").single { it["ownerUserId"].asString == colleague.id }
        assertEquals(1, received["sendType"].asInt)
        assertEquals(listOf("合同.pdf"), received.getAsJsonArray("fileList").map { it.asJsonObject["fileName"].asString })
    }

    /** Logged in as a VIP with 报价.xlsx (key k9) in my library, the send screen opened with no files. */
    private fun openAsAVipWithALibraryFile(): SendFileActivity {
        val me = serverRule.server.loggedIn()
        val kv = MMKV.defaultMMKV()
        kv.encode("user", JSONObject(kv.decodeString("user")).put("isVip", 1).toString())
        // A library file row for this user with an empty caseTypeId.
        serverRule.server.store.add("file", JsonObject().apply {
            addProperty("userId", me.id); addProperty("caseTypeId", ""); addProperty("fileName", "报价.xlsx"); addProperty("fileKey", "k9")
        })
        val screen = open(Intent(RuntimeEnvironment.getApplication(), SendFileActivity::class.java)) as SendFileActivity
        return screen
    }

    @Test
    fun pickAFileFromMyLibrary_itIsSent() {
        val colleague = serverRule.server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = "13800000001" }
        serverRule.server.registerUser("13800000003", "secret3", "王五").superiorPhone = "13800000001"
        val screen = openAsAVipWithALibraryFile()

        screen.viewDelegate.refresh()
        pickFromMyLibrary(screen)
        screen.viewDelegate.goChoosePerson()
        val choose = nextStartedIntent()
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, pickTwoPeople(choose))
        screen.viewDelegate.reload()
        idleUntil { screen.isFinishing }

        val received = serverRule.server.store.rows("case").single { it["ownerUserId"].asString == colleague.id }
        assertEquals("k9", received.getAsJsonArray("fileList")[0].asJsonObject["fileKey"].asString)
    }

    @Test
    fun choosePeopleBeforeTheFile_sendIsEnabledAndTheyReceiveIt() {
        // three in my team, so ticking two of them is a choice of people, not everyone
        val team = listOf("李四", "王五", "赵六").mapIndexed { i, name ->
            serverRule.server.registerUser("1380000000${i + 2}", "secret2", name).apply { superiorPhone = "13800000001" }.id
        }
        val screen = openAsAVipWithALibraryFile()
        val binding = screen.bound<ActivitySendFileBinding>()

        // Waits for the recipient prompt text, then taps it to start the chooser before any file
        // is chosen.
        idleDrawn { findText(binding.root, "请选择对象") != null }
        findText(binding.root, "请选择对象")!!.performClick()
        val choose = nextStartedIntent()
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, pickTwoPeople(choose))
        binding.addImage.performClick()
        pickFromMyLibrary(screen)
        // Waits for Send to become enabled now that both people and a file are set; the assertion
        // names the failure if the wait ends without it.
        idleDrawn { binding.sendButton.isEnabled }
        assertTrue("Send stays disabled", binding.sendButton.isEnabled)
        binding.sendButton.performClick()
        idleUntil { screen.isFinishing }

        // Of the three teammates, exactly two must get a case, each with k9 as its first file.
        val received = serverRule.server.store.rows("case").filter { it["ownerUserId"].asString in team }
        assertEquals(2, received.size)
        assertTrue(received.all { it.getAsJsonArray("fileList")[0].asJsonObject["fileKey"].asString == "k9" })
    }
}
