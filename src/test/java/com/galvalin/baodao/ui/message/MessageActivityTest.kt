/*
 * Covers MessageActivity on a phone-sized configuration. Notices are written straight into the
 * test server's "notice" store, then opened, marked read, deleted one by one and deleted all at
 * once. Customer birthdays and holidays appear on the second and third tabs, a sent-files notice
 * leads to its file record, and the days dialog widens or rejects the birthday window. After each
 * action the server's rows are checked as the source of truth, while the screen is read through
 * its data bindings and view model. Some title-bar icons are reached by reflection on private
 * binding fields.
 */
package com.galvalin.baodao.ui.message

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityMessageBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.databinding.AdapterMessageBirthdayBinding
import com.galvalin.baodao.databinding.AdapterMessageNoticeBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.customer.customerdetails.CustomerDetailsActivity
import com.galvalin.baodao.ui.filerecord.RetrofitCaseDataSource
import com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsActivity
import com.galvalin.baodao.ui.filerecord.recorddetails.instans.FileVO
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.message.instans.Birthday
import com.galvalin.baodao.ui.message.instans.Holiday
import com.galvalin.baodao.ui.sendfile.instans.ActionCaseDTO
import com.galvalin.baodao.utils.GsonUtil
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    /**
     * Writes one notice row for userId. type is copied into noticeType as well. typeId defaults to
     * today's date, while the sent-files case passes a case id instead. state 0 is the unread
     * value the read check counts against.
     */
    private fun notice(userId: String, content: String, createTime: Long, type: Int = 4, typeId: String = LocalDate.now().toString()) = server.store.add("notice", JsonObject().apply {
        addProperty("createTime", createTime)
        addProperty("userId", userId); addProperty("type", type); addProperty("typeId", typeId)
        addProperty("title", "日志提醒"); addProperty("msgTitle", "日志提醒"); addProperty("content", content)
        addProperty("imgUrl", ""); addProperty("linkUrl", ""); addProperty("state", 0); addProperty("noticeType", type)
    })

    /** The message centre as MainActivity opens it. */
    private fun openMessages(): Pair<MessageActivity, ActivityMessageBinding> {
        // Opens the screen through the shared open helper; the data-bound layout is the first
        // child of the content view.
        val screen = open(Intent(RuntimeEnvironment.getApplication(), MessageActivity::class.java)) as MessageActivity
        val binding = DataBindingUtil.getBinding<ActivityMessageBinding>(
            screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        return screen to binding
    }

    /**
     * Only rows attached to the RecyclerView and bound with the notice layout are returned. The
     * count therefore follows what is on screen, not the adapter's data.
     */
    private fun noticeRows(binding: ActivityMessageBinding) = (0 until binding.rvMessage.childCount)
        .mapNotNull { DataBindingUtil.getBinding<AdapterMessageNoticeBinding>(binding.rvMessage.getChildAt(it)) }

    private fun confirm(screen: MessageActivity, tag: String) {
        // The dialog is found by tag and its btRight view is tapped as the confirm button. The
        // cast fails if no fragment has that tag, and requireView throws if its view is not
        // created yet.
        val dialog = screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.btRight).performClick()
    }

    @Test
    fun notices_areOpenedAndMarkedRead_deletedOneByOne_andAllAtOnce() {
        val me = server.loggedIn()
        notice(me.id, "第一条", 1_000)
        notice(me.id, "第二条", 2_000)
        val (screen, binding) = openMessages()
        // Both rows are awaited before any tap, so the row indexes below are stable.
        idleUntil { noticeRows(binding).size == 2 }
        // each notice reads its title and text
        tickUntil { findText(binding.rvMessage, "第二条") != null }
        assertNotNull(findText(binding.rvMessage, "第一条"))
        assertNotNull(findText(noticeRows(binding)[0].root, "日志提醒"))

        // Tapping a notice must start Main2Activity and mark exactly one notice read on the
        // server, counted as rows with state 1.
        noticeRows(binding)[0].container.performClick()
        assertEquals(Main2Activity::class.java.name, nextStartedIntent().component!!.className)
        idleUntil { server.store.rows("notice").count { it.get("state").asInt == 1 } == 1 }
        assertEquals(1, server.store.rows("notice").count { it.get("state").asInt == 1 })

        // actionButton only opens the "delete" confirmation. The store shrinks only after
        // confirming, and the row left must be the first notice, so row 0 held the one created at
        // 2000.
        noticeRows(binding)[0].actionButton.performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("delete") != null }
        confirm(screen, "delete")
        idleUntil { server.store.rows("notice").size == 1 }
        idleUntil { noticeRows(binding).size == 1 }
        assertEquals(listOf("第一条"), noticeRows(binding).map { it.notice!!.content })

        // the bin icon of the title bar (the binding keeps it in a private field)
        (binding.javaClass.getDeclaredField("ivDelete").apply { isAccessible = true }.get(binding) as android.view.View).performClick()
        // The bin icon opens a confirmation tagged "deleteAll". Confirming it must empty the store
        // and then the list, which is awaited on its own.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("deleteAll") != null }
        confirm(screen, "deleteAll")
        idleUntil { server.store.rows("notice").isEmpty() }
        idleUntil { noticeRows(binding).isEmpty() }
        assertEquals(0, noticeRows(binding).size)
    }

    @Test
    fun birthdaysAndHolidays_areShownOnTheirTabs() {
        val me = server.loggedIn()
        val today = LocalDate.now()
        // A birthday exactly 30 years before today falls on today, and the holiday is dated
        // tomorrow, so each belongs to its tab's window.
        server.store.add("customer", JsonObject().apply {
            addProperty("name", "王五"); addProperty("phone", "13900000000"); addProperty("birthday", today.minusYears(30).toString())
            addProperty("ownerUserId", me.id); addProperty("createUserId", me.id); addProperty("sendUserId", ""); addProperty("isDelete", 0)
        })
        server.store.add("holiday", JsonObject().apply { addProperty("name", "节日"); addProperty("dateTime", today.plusDays(1).toString()) })
        val (screen, binding) = openMessages()
        val viewModel = screen.viewDelegate.viewModel
        // The birthdays load when the screen opens. Waiting for them first means the birthday tab
        // has data when it is tapped.
        idleUntil { viewModel.birthdays.isNotEmpty() }

        // Tab children 1 and 2 are the birthday and holiday tabs. The type of the adapter's first
        // item shows which list has been swapped in.
        binding.rvTab.getChildAt(1).performClick()
        idleUntil { viewModel.messageAdapter.data.firstOrNull() is Birthday }
        assertEquals("王五", (viewModel.messageAdapter.data.single() as Birthday).name)
        tickUntil { findText(binding.rvMessage, "王五") != null }
        assertNotNull(findText(binding.rvMessage, "王五"))
        // tapping the person opens that customer's details
        DataBindingUtil.getBinding<AdapterMessageBirthdayBinding>(binding.rvMessage.getChildAt(0))!!.dateText.performClick()
        val details = open(nextStartedIntent()) as CustomerDetailsActivity
        val infos = details.findViewById<ViewGroup>(R.id.infos)
        idleUntil { findText(infos, "13900000000") != null }
        assertNotNull(findText(infos, "13900000000"))
        tickUntil(1_000) { false } // the tabs take a new tap once their 400 ms switch has passed
        binding.rvTab.getChildAt(2).performClick()
        idleUntil { viewModel.messageAdapter.data.firstOrNull() is Holiday }
        assertEquals(1, viewModel.messageAdapter.data.size)
        // The holiday row adds a prefix before the holiday's name, so the whole shown text is
        // matched.
        tickUntil { findText(binding.rvMessage, "即将过的节日：节日") != null }
        assertNotNull(findText(binding.rvMessage, "即将过的节日：节日"))
    }

    @Test
    fun aSentFilesNotice_opensThatRecord() {
        val me = server.loggedIn()
        val colleague = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = me.phone }
        // Sends one file to the colleague through the real data source, and blockingFirst waits
        // for the call. The server then holds one case row owned by the logged-in user, whose id
        // becomes the typeId of a type 18 notice.
        RetrofitCaseDataSource().addCase(GsonUtil.toJson(ActionCaseDTO(toUserIds = arrayListOf(colleague.id), toUserType = 1,
            fileDTOS = arrayListOf(File(fileName = "合同.pdf", fileKey = "k1"))))).blockingFirst()
        val record = server.store.rows("case").single { it["ownerUserId"].asString == me.id }
        notice(me.id, "收到资料", 1_000, type = 18, typeId = record["id"].asString)
        MMKV.defaultMMKV().encode("datumfiletype", "[]") // the library tab keeps my folders once it has loaded
        val (_, binding) = openMessages()
        idleUntil { noticeRows(binding).size == 1 }

        noticeRows(binding)[0].container.performClick()
        // Tapping the notice must start FileRecordDetailsActivity. Once its adapter has rows, the
        // single FileVO among them must be the sent file.
        val details = open(nextStartedIntent()) as FileRecordDetailsActivity
        val rows = details.viewDelegate.viewModel.mAdapter.data
        idleUntil { rows.isNotEmpty() }
        assertEquals("合同.pdf", rows.filterIsInstance<FileVO>().single().fileName)
    }

    @Test
    fun settingTheDays_widensTheWindowBirthdaysAreLookedFor() {
        val me = server.loggedIn()
        server.store.add("customer", JsonObject().apply {
            // A birthday twenty days ahead lies inside the 30-day window set below.
            addProperty("name", "王五"); addProperty("phone", "13900000000"); addProperty("birthday", LocalDate.now().plusDays(20).minusYears(30).toString())
            addProperty("ownerUserId", me.id); addProperty("createUserId", me.id); addProperty("sendUserId", ""); addProperty("isDelete", 0)
        })
        val (screen, binding) = openMessages()
        val viewModel = screen.viewDelegate.viewModel

        // the days icon of the title bar (the binding keeps it in a private field)
        (binding.javaClass.getDeclaredField("ivEmpty").apply { isAccessible = true }.get(binding) as android.view.View).performClick()
        // The "day" dialog is waited on until its view exists, because the fragment is added
        // before its view is created.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("day")?.view != null }
        val days = (screen.supportFragmentManager.findFragmentByTag("day") as DialogFragment).requireView()
        days.findViewById<android.widget.EditText>(R.id.etDay).setText("30")
        // Confirming 30 days must reload the birthdays, and the only one found must be this
        // customer's.
        days.findViewById<android.view.View>(R.id.ok).performClick()

        idleUntil { viewModel.birthdays.isNotEmpty() }
        assertEquals("王五", viewModel.birthdays.single().name)
    }

    @Test
    fun anOverlongNumberOfDays_showsTheRangePrompt() {
        server.loggedIn()
        val (screen, binding) = openMessages()

        // the days icon of the title bar (the binding keeps it in a private field)
        (binding.javaClass.getDeclaredField("ivEmpty").apply { isAccessible = true }.get(binding) as android.view.View).performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("day")?.view != null }
        val days = (screen.supportFragmentManager.findFragmentByTag("day") as DialogFragment).requireView()
        // The entered number lies far outside the range the prompt quotes. The expected result is
        // the range prompt in an "err" dialog.
        days.findViewById<android.widget.EditText>(R.id.etDay).setText("99999999999")
        days.findViewById<android.view.View>(R.id.ok).performClick()

        var prompt: PromptDialog? = null
        // As in the login test, the dialog is looked up again on each poll and kept in the outer
        // var, and the wait lasts until its view exists.
        idleUntil { prompt = screen.supportFragmentManager.findFragmentByTag("err") as PromptDialog?; prompt?.view != null }
        assertEquals("天数的设置范围为1-90", prompt!!.requireView().findViewById<android.widget.TextView>(R.id.popContent).text.toString())
    }
}
