package com.galvalin.baodao.ui.filerecord.searchresult

import android.content.Intent
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.filerecord.RetrofitCaseDataSource
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.sendfile.instans.ActionCaseDTO
import com.galvalin.baodao.utils.GsonUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileSearchResultActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun searchSentRecordsByKeyword_listsTheMatchingFile() {
        val colleague = serverRule.server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = "13800000001" }
        serverRule.server.loggedIn()
        val files = arrayListOf(File(fileName = "合同.pdf", fileKey = "k1", fileType = "PDF"), File(fileName = "照片.jpg", fileKey = "k2", fileType = "PIC"))
        RetrofitCaseDataSource().addCase(GsonUtil.toJson(ActionCaseDTO(toUserIds = arrayListOf(colleague.id), toUserType = 1, fileDTOS = files))).blockingFirst()

        val screen = open(Intent(RuntimeEnvironment.getApplication(), FileSearchResultActivity::class.java)
            .putExtra("key", "合同").putExtra("sendType", 2)) as FileSearchResultActivity
        val adapter = screen.viewDelegate.viewModel.getAdapter()
        idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("合同.pdf"), adapter.data.map { (it as com.galvalin.baodao.ui.filerecord.searchresult.instans.FileData).fileName })
    }
}
