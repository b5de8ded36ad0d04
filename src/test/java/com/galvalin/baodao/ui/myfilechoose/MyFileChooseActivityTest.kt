package com.galvalin.baodao.ui.myfilechoose

import android.app.Activity
import android.content.Intent
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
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
            addProperty("userId", me.id); addProperty("caseTypeId", ""); addProperty("fileName", "报价.xlsx"); addProperty("fileType", "EXCEL")
        })
        val screen = open(Intent(RuntimeEnvironment.getApplication(), MyFileChooseActivity::class.java)) as MyFileChooseActivity
        val adapter = screen.viewDelegate.viewModel.fileAdapter
        idleUntil { adapter.data.any { it is File } }
        val list = listShowing(screen.window.decorView, adapter)
        list.getChildAt(adapter.data.indexOfFirst { it is File }).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("报价.xlsx", shadowOf(screen).resultIntent.getParcelableExtra<File>("data")!!.fileName)
    }
}
