package com.galvalin.baodao.ui.filerecord.searchresult

import android.content.Intent
import android.view.View
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityFileSearchResultBinding
import com.galvalin.baodao.server.User
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.forwardedToTwo
import com.galvalin.baodao.ui.filerecord.RetrofitCaseDataSource
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.sendfile.instans.ActionCaseDTO
import com.galvalin.baodao.utils.GsonUtil
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileSearchResultActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    private lateinit var colleague: User

    /** I have sent my colleague a contract and a photo, as the send screen does. */
    @Before
    fun sentTwoFiles() {
        colleague = serverRule.server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = "13800000001" }
        serverRule.server.loggedIn()
        // 照片.jpg does not contain the keyword, so the search should leave it out.
        val files = arrayListOf(File(fileName = "合同.pdf", fileKey = "k1", fileType = "PDF"), File(fileName = "照片.jpg", fileKey = "k2", fileType = "PIC"))
        // blockingFirst makes the case exist before any screen opens.
        RetrofitCaseDataSource().addCase(GsonUtil.toJson(ActionCaseDTO(toUserIds = arrayListOf(colleague.id), toUserType = 1, fileDTOS = files))).blockingFirst()
    }

    /** The sent records' files matching 合同, as the records screen's search opens them. */
    private fun results() = open(Intent(RuntimeEnvironment.getApplication(), FileSearchResultActivity::class.java)
        .putExtra("key", "合同").putExtra("sendType", 2)) as FileSearchResultActivity

    @Test
    fun searchSentRecordsByKeyword_listsTheMatchingFile() {
        val screen = results()
        val adapter = screen.viewDelegate.viewModel.getAdapter()
        idleUntil { adapter.data.isNotEmpty() }
        // Every item is cast to FileData, so an item of any other type fails the test.
        assertEquals(listOf("合同.pdf"), adapter.data.map { (it as com.galvalin.baodao.ui.filerecord.searchresult.instans.FileData).fileName })
    }

    @Test
    fun forwardAFoundFileToTwoPeople_theServerStoresTheirRecords() {
        val kv = MMKV.defaultMMKV()
        // Marks the cached user as VIP with isVip 1 before forwarding.
        kv.encode("user", JSONObject(kv.decodeString("user")).put("isVip", 1).toString())
        // A second receiver with the same superiorPhone as the colleague, so the picker has two
        // people to tick.
        val other = serverRule.server.registerUser("13800000003", "secret3", "王五").apply { superiorPhone = "13800000001" }
        val screen = results()
        val adapter = screen.viewDelegate.viewModel.getAdapter()
        idleUntil { adapter.data.isNotEmpty() }
        // getChildAt(0) is the first row that has been laid out, which is the only match.
        listShowing(screen.window.decorView, adapter).getChildAt(0).findViewById<View>(R.id.check).performClick()
        screen.bound<ActivityFileSearchResultBinding>().frameTop.performClick() // send
        val received = serverRule.forwardedToTwo(screen, nextStartedIntent())
        assertEquals(setOf(colleague.id, other.id), received.map { it["ownerUserId"].asString }.toSet())
        // Both copies carry the found file's key k1 as their first file.
        assertEquals(listOf("k1", "k1"), received.map { it.getAsJsonArray("fileList")[0].asJsonObject["fileKey"].asString })
    }
}
