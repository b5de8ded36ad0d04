package com.galvalin.baodao.ui.filerecord

import android.app.Activity
import android.content.Intent
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.NumberPickerView
import com.galvalin.baodao.databinding.ActivityFileRecordBinding
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.TimeFilterDialog
import com.galvalin.baodao.server.User
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.screenBinding
import com.galvalin.baodao.ui.filerecord.instans.Case
import com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsActivity
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.sendfile.instans.ActionCaseDTO
import com.galvalin.baodao.utils.GsonUtil
import org.junit.Assert.assertEquals
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class FileRecordActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    private lateinit var me: User
    private lateinit var colleague: User

    /** I (with one colleague under me) have sent the colleague a contract, as the send screen does. */
    @Before
    fun sentOneRecord() {
        colleague = serverRule.server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = "13800000001" }
        me = serverRule.server.loggedIn()
        val dto = ActionCaseDTO(content = "请查收", toUserIds = arrayListOf(colleague.id), toUserType = 1,
            fileDTOS = arrayListOf(File(fileName = "合同.pdf", fileKey = "k1", fileType = "PDF")))
        RetrofitCaseDataSource().addCase(GsonUtil.toJson(dto)).blockingFirst()
        MMKV.defaultMMKV().encode("datumfiletype", "[]") // the library tab keeps my folders once it has loaded
    }

    private fun records() = open(Intent(RuntimeEnvironment.getApplication(), FileRecordActivity::class.java)) as FileRecordActivity

    @Test
    fun sentRecordsTabListsWhatISent() {
        val screen = records()
        val vm = screen.viewDelegate.viewModel
        idleUntil { vm.sendList.isNotEmpty() }
        screen.viewDelegate.switchToSend()
        val case = vm.adapter.data.filterIsInstance<Case>().single()
        assertEquals(listOf("李四"), case.toUserNames)
        assertEquals("请查收", case.content)
    }

    @Test
    fun openASentRecordAndDeleteIt() {
        val screen = records()
        val vm = screen.viewDelegate.viewModel
        idleUntil { vm.sendList.isNotEmpty() }
        screen.viewDelegate.switchToSend()
        vm.adapter.click(vm.adapter.data.filterIsInstance<Case>().single().id)

        val opened = nextStartedIntent()
        val details = open(opened) as FileRecordDetailsActivity
        idleUntil { details.viewDelegate.viewModel.mAdapter.data.isNotEmpty() }
        details.viewDelegate.retryLoad()
        idleUntil { details.supportFragmentManager.findFragmentByTag("deleteAll") != null }
        val confirm = details.supportFragmentManager.findFragmentByTag("deleteAll") as ConfirmDialog
        confirm.requireView().findViewById<android.view.View>(R.id.btRight).performClick()
        idleUntil { details.isFinishing }
        shadowOf(screen).receiveResult(opened, shadowOf(details).resultCode, shadowOf(details).resultIntent)

        assertTrue(serverRule.server.store.rows("case").none { it["ownerUserId"].asString == me.id })
        idleUntil { vm.adapter.data.none { it is Case } }
        assertTrue(vm.adapter.data.none { it is Case })
        assertEquals(1, serverRule.server.store.rows("case").count { it["ownerUserId"].asString == colleague.id })
    }

    @Test
    fun filteringByLastYearsMonth_leavesThisMonthsRecordOut() {
        val screen = records()
        val vm = screen.viewDelegate.viewModel
        idleUntil { vm.sendList.isNotEmpty() }
        screen.viewDelegate.switchToSend()

        screenBinding<ActivityFileRecordBinding>(screen).flMiddle.performClick() // the time filter
        idleUntil { (screen.supportFragmentManager.findFragmentByTag("timefilter") as TimeFilterDialog?)?.view != null }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("timefilter") as TimeFilterDialog).requireView()
        dialog.findViewById<NumberPickerView>(R.id.npYear).value = LocalDate.now().year - 1
        dialog.findViewById<android.view.View>(R.id.btOk).performClick()
        idleUntil { vm.emptyVisible.value == true }
        assertTrue(vm.adapter.data.none { it is Case })
        assertEquals("${LocalDate.now().year - 1}.%02d".format(LocalDate.now().monthValue), vm.filterText.value)
    }
}
