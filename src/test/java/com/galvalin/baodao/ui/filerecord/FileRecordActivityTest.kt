/*
 * Tests the file-record screen, and the details screen it opens, against the ServerRule's store.
 * Before each test, sentOneRecord registers a colleague, logs me in and posts one case carrying
 * one PDF to that colleague, so the send tab holds exactly one Case. The tests open
 * FileRecordActivity through records(), wait until sendList is filled, switch to the send tab, and
 * open the record through the adapter's click. openSentRecordAndTickItsFile bundles those steps
 * and ticks the file's row. From there each test previews, saves, shares, forwards, filters or
 * deletes, and checks the started intents or the store's rows.
 */
package com.galvalin.baodao.ui.filerecord

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.NumberPickerView
import com.galvalin.baodao.databinding.ActivityFileRecordBinding
import com.galvalin.baodao.databinding.ActivityFileRecordDetailsBinding
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.DatumFileTypeDialog
import com.galvalin.baodao.dialog.TimeFilterDialog
import com.galvalin.baodao.server.User
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.forwardedToTwo
import com.galvalin.baodao.testing.pickFromMyLibrary
import com.galvalin.baodao.testing.screenBinding
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.filerecord.instans.Case
import com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsActivity
import com.galvalin.baodao.ui.filerecord.recorddetails.instans.FileVO
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.sendfile.instans.ActionCaseDTO
import com.galvalin.baodao.utils.GsonUtil
import com.liulishuo.filedownloader.services.FileDownloadService
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import java.time.LocalDate
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class FileRecordActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    private lateinit var me: User
    private lateinit var colleague: User

    /** I (with one colleague under me) have sent the colleague a contract, as the send screen does. */
    @Before
    fun sentOneRecord() {
        // The colleague is registered before the login, and apply sets superiorPhone on the
        // returned User.
        colleague = serverRule.server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = "13800000001" }
        me = serverRule.server.loggedIn()
        // The colleague's id is the only receiver; fileUrl points at the stub server's files/k1,
        // which the preview test later expects as its "url" extra.
        val dto = ActionCaseDTO(content = "请查收", toUserIds = arrayListOf(colleague.id), toUserType = 1,
            fileDTOS = arrayListOf(File(fileName = "合同.pdf", fileKey = "k1", fileUrl = "${serverRule.server.baseUrl()}files/k1", fileType = "PDF")))
        // blockingFirst waits for the first reply, so the case is in the store before any screen
        // opens.
        RetrofitCaseDataSource().addCase(GsonUtil.toJson(dto)).blockingFirst()
        MMKV.defaultMMKV().encode("datumfiletype", "[]") // the library tab keeps my folders once it has loaded
    }

    /**
     * The cast fails the test if open returns some other activity.
     */
    private fun records() = open(Intent(RuntimeEnvironment.getApplication(), FileRecordActivity::class.java)) as FileRecordActivity

    @Test
    fun sentRecordsTabListsWhatISent() {
        val screen = records()
        val vm = screen.viewDelegate.viewModel
        idleUntil { vm.sendList.isNotEmpty() }
        screen.viewDelegate.switchToSend()
        // single() fails if the send tab shows none or more than one Case.
        val case = vm.adapter.data.filterIsInstance<Case>().single()
        assertEquals(listOf("李四"), case.toUserNames)
        assertEquals("请查收", case.content)
        // the day's heading with its count, then the record's file and its note, the rows laid out at
        // the phone's size whatever room the screen's own layout leaves the list
        val list = screenBinding<ActivityFileRecordBinding>(screen).rvRecord
        list.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(891, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 411, 891)
        // "(1)" is the day's heading count for this one record.
        assertNotNull(findText(list, "(1)"))
        assertNotNull(findText(list, "合同.pdf"))
        assertNotNull(findText(list, "请查收"))
    }

    @Test
    fun openASentRecordAndDeleteIt() {
        val screen = records()
        val vm = screen.viewDelegate.viewModel
        idleUntil { vm.sendList.isNotEmpty() }
        screen.viewDelegate.switchToSend()
        // Clicking by the case's id stands in for a tap on the row and starts the details screen.
        vm.adapter.click(vm.adapter.data.filterIsInstance<Case>().single().id)

        val opened = nextStartedIntent()
        val details = open(opened) as FileRecordDetailsActivity
        idleUntil { details.viewDelegate.viewModel.mAdapter.data.isNotEmpty() }
        // retryLoad is the call this test uses to bring up the ConfirmDialog tagged "deleteAll";
        // the next wait needs that fragment to appear.
        details.viewDelegate.retryLoad()
        idleUntil { details.supportFragmentManager.findFragmentByTag("deleteAll") != null }
        val confirm = details.supportFragmentManager.findFragmentByTag("deleteAll") as ConfirmDialog
        // btRight is the confirming button of the dialog.
        confirm.requireView().findViewById<android.view.View>(R.id.btRight).performClick()
        idleUntil { details.isFinishing }
        // The details screen's result is passed back to the records screen, which is then expected
        // to drop the Case from its list.
        shadowOf(screen).receiveResult(opened, shadowOf(details).resultCode, shadowOf(details).resultIntent)

        // Only my copy of the case is removed; the check after the wait expects the colleague's
        // copy to stay, with a count of 1.
        assertTrue(serverRule.server.store.rows("case").none { it["ownerUserId"].asString == me.id })
        idleUntil { vm.adapter.data.none { it is Case } }
        assertTrue(vm.adapter.data.none { it is Case })
        assertEquals(1, serverRule.server.store.rows("case").count { it["ownerUserId"].asString == colleague.id })
    }

    /** The row of the record's one file, as the list lays it out. */
    private fun fileRow(details: FileRecordDetailsActivity): View {
        val adapter = details.viewDelegate.viewModel.mAdapter
        val list = listShowing(details.window.decorView, adapter)
        // Header rows come before the data, so the adapter position is the data index plus
        // headerLayoutCount: with one header and the FileVO at index 1, the position is 2.
        val pos = adapter.data.indexOfFirst { it is FileVO } + adapter.headerLayoutCount
        // The holder exists only once the list has laid out that position.
        idleUntil { list.findViewHolderForAdapterPosition(pos) != null }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Opens my sent record from the send tab, as a tap on it does, and ticks its one file. */
    private fun openSentRecordAndTickItsFile(): FileRecordDetailsActivity {
        val screen = records()
        val vm = screen.viewDelegate.viewModel
        idleUntil { vm.sendList.isNotEmpty() }
        screen.viewDelegate.switchToSend()
        vm.adapter.click(vm.adapter.data.filterIsInstance<Case>().single().id)
        val details = open(nextStartedIntent()) as FileRecordDetailsActivity
        val adapter = details.viewDelegate.viewModel.mAdapter
        // Waits for a FileVO in the data so that fileRow can find a position to use.
        idleUntil { adapter.data.any { it is FileVO } }
        // The check box ticks the file that the later actions work on.
        fileRow(details).findViewById<View>(R.id.check).performClick()
        return details
    }

    @Test
    fun previewAFileOfARecord_opensItsUrl() {
        val details = openSentRecordAndTickItsFile()
        // the record reads whom it went to, and the file row its name
        tickUntil { findText(details.window.decorView, "发至李四") != null }
        assertNotNull(findText(details.window.decorView, "发至李四"))
        assertNotNull(findText(fileRow(details), "合同.pdf"))
        // The vp view on the file row starts the preview, and its intent is expected to carry the
        // file's url.
        fileRow(details).findViewById<View>(R.id.vp).performClick()
        val preview = nextStartedIntent()
        assertEquals(FilePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals("${serverRule.server.baseUrl()}files/k1", preview.getStringExtra("url"))
    }

    @Test
    fun saveAFileOfARecordToMyLibrary() {
        val details = openSentRecordAndTickItsFile()
        // refreshCaseList is the call after which a DatumFileTypeDialog tagged "file" is expected,
        // offering the target libraries.
        details.viewDelegate.refreshCaseList()
        idleUntil { details.supportFragmentManager.findFragmentByTag("file")?.view != null }
        val types = details.supportFragmentManager.findFragmentByTag("file") as DatumFileTypeDialog
        // Choosing "我的资料" is expected to add one "file" row owned by me and named after the sent
        // file.
        findText(types.requireView(), "我的资料")!!.performClick()
        idleUntil { serverRule.server.store.rows("file").isNotEmpty() }
        val saved = serverRule.server.store.rows("file").single()
        assertEquals(me.id, saved["userId"].asString)
        assertEquals("合同.pdf", saved["fileName"].asString)
    }

    @Test
    fun shareAFileOfARecordToWeChat() {
        // Cleared first so that single() below sees only this test's request.
        WXAPIFactory.SENT.clear()
        val app = RuntimeEnvironment.getApplication()
        // Each FileDownloadService variant is created by Robolectric, and its binder is registered
        // for bindService, so a download can reach a running service.
        for (type in listOf(FileDownloadService.SeparateProcessService::class.java, FileDownloadService.SharedMainProcessService::class.java))
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), Robolectric.buildService(type).create().get().onBind(Intent(app, type)))
        // Uploads the bytes "%PDF-1.4" under key k1, giving the stub server content for files/k1;
        // close() releases the response.
        OkHttpClient().newCall(Request.Builder().url(serverRule.server.baseUrl() + "upload").post(MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("key", "k1").addFormDataPart("file", "合同.pdf", RequestBody.create(null, "%PDF-1.4".toByteArray())).build()).build()).execute().close()
        val details = openSentRecordAndTickItsFile()
        // refreshCaseDetails is the call after which a WeChat send request is expected.
        details.viewDelegate.refreshCaseDetails()
        tickUntil { WXAPIFactory.SENT.isNotEmpty() }
        val req = WXAPIFactory.SENT.single() as SendMessageToWX.Req
        assertEquals("合同.pdf", req.message.title)
        // The shared file must hold exactly the uploaded bytes, which shows it was downloaded from
        // the server.
        assertEquals("%PDF-1.4", java.io.File((req.message.mediaObject as WXFileObject).filePath).readText())
    }

    /** The records a forward adds for its receivers, ticked in the picker the app started: my colleague and one more. */
    private fun forwardedTo(choose: Intent, screen: Activity): List<JsonObject> {
        // A second receiver whose superiorPhone is mine, so the picker can offer both people.
        val other = serverRule.server.registerUser("13800000003", "secret3", "王五").apply { superiorPhone = me.phone }
        val received = serverRule.forwardedToTwo(screen, choose)
        // Comparing as sets ignores the order in which the two records come back.
        assertEquals(setOf(colleague.id, other.id), received.map { it["ownerUserId"].asString }.toSet())
        return received
    }

    @Test
    fun forwardAFileOfARecordToTwoPeople_theServerStoresTheirRecords() {
        val kv = MMKV.defaultMMKV()
        // Sets isVip to 1 in the cached "user" JSON; JSONObject throws if no "user" string has
        // been stored.
        kv.encode("user", JSONObject(kv.decodeString("user")).put("isVip", 1).toString())
        val details = openSentRecordAndTickItsFile()
        screenBinding<ActivityFileRecordDetailsBinding>(details).ivEmpty.performClick() // the contacts icon
        val copies = forwardedTo(nextStartedIntent(), details)
        // Each receiver's copy lists k1 as its first file.
        assertEquals(listOf("k1", "k1"), copies.map { it.getAsJsonArray("fileList")[0].asJsonObject["fileKey"].asString })
    }

    @Test
    fun forwardAFileFromMyLibraryToTwoPeople_theServerStoresTheirRecords() {
        val kv = MMKV.defaultMMKV()
        kv.encode("user", JSONObject(kv.decodeString("user")).put("isVip", 1).toString())
        // An empty caseTypeId keeps this file at the top of my library rather than in a folder.
        serverRule.server.store.add("file", JsonObject().apply {
            addProperty("userId", me.id); addProperty("caseTypeId", ""); addProperty("fileName", "报价.xlsx"); addProperty("fileKey", "k2")
        })
        val screen = records()
        screenBinding<ActivityFileRecordBinding>(screen).tvSpace.performClick() // the add icon
        // The file is picked from my library before the receiver picker that the screen starts
        // next.
        pickFromMyLibrary(screen)
        val copies = forwardedTo(nextStartedIntent(), screen)
        assertEquals(listOf("k2", "k2"), copies.map { it.getAsJsonArray("fileList")[0].asJsonObject["fileKey"].asString })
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
        // Only the year is changed, so the filter covers the current month of last year; in month
        // 3 of year Y it covers (Y-1).03, and the record sent today falls outside it.
        dialog.findViewById<NumberPickerView>(R.id.npYear).value = LocalDate.now().year - 1
        dialog.findViewById<android.view.View>(R.id.btOk).performClick()
        // emptyVisible turning true marks the moment the filtered reply has been applied.
        idleUntil { vm.emptyVisible.value == true }
        assertTrue(vm.adapter.data.none { it is Case })
        // %02d pads the month to two digits, so month 3 reads "03".
        assertEquals("${LocalDate.now().year - 1}.%02d".format(LocalDate.now().monthValue), vm.filterText.value)
    }
}
