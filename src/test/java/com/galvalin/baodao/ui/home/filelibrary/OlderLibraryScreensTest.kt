package com.galvalin.baodao.ui.home.filelibrary

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.addcasetype.AddCaseTypeActivity
import com.galvalin.baodao.ui.editcasetype.EditcasetypeActivity
import com.galvalin.baodao.ui.editdatum.EditDatumActivity
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumRsp
import com.galvalin.baodao.ui.uploadfile.UploadFileActivity
import org.junit.Assert.assertFalse
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Nothing in the app opens the older library tab: each of its screens is opened directly, with the extras the tab passes. */
@RunWith(RobolectricTestRunner::class)
class OlderLibraryScreensTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun eachScreenOpensAndLoads() {
        serverRule.server.loggedIn()
        MMKV.defaultMMKV().encode("datumfiletype", "[]") // the library tab keeps my folders once it has loaded
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = FileLibaryFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idleUntil(3_000) { false }
        assertTrue(tab.isResumed)

        for (intent in listOf(
            Intent(app, AddCaseTypeActivity::class.java),
            Intent(app, EditcasetypeActivity::class.java).putParcelableArrayListExtra("list", arrayListOf(DatumFileTypeVOS(name = "合同", typeId = "1"))),
            Intent(app, EditDatumActivity::class.java).putParcelableArrayListExtra("list", arrayListOf(TeamDatumRsp(id = "1", name = "销售部"))),
            Intent(app, UploadFileActivity::class.java).putExtra("libId", "").putExtra("type", 0)
        )) {
            val screen = open(intent)
            idleUntil(1_000) { false }
            assertFalse(intent.component!!.className, screen.isFinishing)
        }
    }
}
