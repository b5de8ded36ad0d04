/*
 * Exercises the team library settings screen and the member screen it opens. Each test starts from
 * one library created through the API, with one colleague added to it. Helpers open the settings
 * screen and wait for the group name to load, read the single stored "lib" row, and press btRight
 * on a ConfirmDialog found by its tag. Tests act through the view delegate or bound views, then
 * poll and assert on the stub server's store rows.
 */
package com.galvalin.baodao.ui.groupmanagement

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityGroupSettingBinding
import com.galvalin.baodao.databinding.AdapterGruoppersonsItemBinding
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.server.User
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.screenBinding
import com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupSettingActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    private lateinit var colleague: User
    private lateinit var group: GroupRsp

    /** My team library "销售部" with a colleague in it, made as AddTeamDatumActivity makes it. */
    @Before
    fun myTeamLibrary() {
        // The colleague is registered before logging in, and superiorPhone is set to the number
        // given here.
        colleague = serverRule.server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = "13800000001" }
        serverRule.server.loggedIn()
        val api = RetrofitFactory.instance
        // The create response nests the new library's id under data.id, and the next call needs
        // that id to add the colleague.
        val id = JSONUtils.getString(JSONUtils.getString(api.createTeamLib("销售部").blockingFirst(), "data"), "id")
        api.addUserInDatum(id, colleague.id).blockingFirst()
        // single() holds only because this setup creates exactly one library.
        group = GsonUtil.fromJsonList(JSONUtils.getString(api.getTeamDatumList().blockingFirst(), "data"), GroupRsp::class.java).single()
    }

    /**
     * Re-read on every call, so waits and assertions see the row's current values.
     */
    private fun lib() = serverRule.server.store.rows("lib").single()

    private fun settings(): GroupSettingActivity {
        // The GroupRsp is passed under an empty-string extra key.
        val screen = open(Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity::class.java).putExtra("", group)) as GroupSettingActivity
        // Waiting for the name in the view model ensures the group's settings have loaded before
        // any test acts on them.
        idleUntil { screen.viewDelegate.viewModel.groupName.value == "销售部" }
        return screen
    }

    /**
     * Dialogs are committed asynchronously, so the tag is polled before the cast; the cast fails
     * if the tagged fragment is not a ConfirmDialog.
     */
    private fun confirm(screen: AppCompatActivity, tag: String) {
        idleUntil { screen.supportFragmentManager.findFragmentByTag(tag) != null }
        (screen.supportFragmentManager.findFragmentByTag(tag) as ConfirmDialog).requireView().findViewById<View>(R.id.btRight).performClick()
    }

    @Test
    fun renameTheLibrary() {
        val screen = settings()
        // setLoading(true) is followed by waiting for editable; the name field is only typed into
        // once editable is true.
        screen.viewDelegate.setLoading(true)
        idleUntil { screen.viewDelegate.viewModel.editable.value == true }
        screenBinding<ActivityGroupSettingBinding>(screen).nameEdit.setText("销售二部")
        // release() comes after the new text is set; in this test it is what leads to the "rename"
        // confirmation.
        screen.viewDelegate.release()
        confirm(screen, "rename")
        // The store changes only after the confirmation's request completes, so the test polls the
        // row.
        idleUntil { lib()["name"].asString == "销售二部" }
        assertEquals("销售二部", lib()["name"].asString)
    }

    @Test
    fun writeTheNotice() {
        val screen = settings()
        // bindNoticeEdit starts another activity; nextStartedIntent takes that intent and open()
        // launches it.
        screen.viewDelegate.bindNoticeEdit()
        val edit = open(nextStartedIntent())
        edit.findViewById<EditText>(R.id.etNotice).setText("周五交周报")
        edit.findViewById<View>(R.id.btRight).performClick()
        // Waiting for the edit screen to finish ensures the save has gone through before the
        // stored notice is read.
        idleUntil { edit.isFinishing }
        assertEquals("周五交周报", lib()["notice"].asString)
    }

    @Test
    fun makeAMemberAdmin() {
        val screen = settings()
        // Here openNotice starts the member list, which the cast to GroupManagementActivity
        // checks.
        screen.viewDelegate.openNotice()
        val members = open(nextStartedIntent()) as GroupManagementActivity
        val adapter = members.viewDelegate.getViewModel().adapter
        val list = listShowing(members.window.decorView, adapter)
        // Maps each shown child to its adapter position and picks the colleague's row; single()
        // fails if that row is not laid out or matches twice.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { (adapter.data[list.getChildAdapterPosition(it)] as UserBaseInfoVOS).id == colleague.id }
        DataBindingUtil.getBinding<AdapterGruoppersonsItemBinding>(row)!!.actionView.performClick()
        confirm(members, "setAdmin")
        // The test polls this same row object, so the wait relies on the server updating the
        // stored row in place.
        val membership = serverRule.server.store.rows("libUser").single { it["userId"].asString == colleague.id }
        idleUntil { membership["userType"].asInt == 2 }
        assertEquals(2, membership["userType"].asInt)
    }

    @Test
    fun deleteAMemberFoundBySearch_clearingTheSearchDoesNotBringItBack() {
        val screen = settings()
        screenBinding<ActivityGroupSettingBinding>(screen).headerLayout.performClick()
        val members = open(nextStartedIntent()) as GroupManagementActivity
        val adapter = members.viewDelegate.getViewModel().adapter
        // Two members: the library's creator and the added colleague.
        idleUntil { adapter.data.size == 2 }
        val search = members.findViewById<EditText>(R.id.etSearch)
        search.setText("李")
        // Waits until the search filter leaves only the colleague's entry.
        idleUntil { adapter.data.map { it.name } == listOf("李四") }
        // A long press on the row's pv view opens a popup window, which is read from the
        // application shadow below.
        listShowing(members.window.decorView, adapter).getChildAt(0).findViewById<View>(R.id.pv).performLongClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.latestPopupWindow?.isShowing == true }
        app.latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete_user).performClick()
        confirm(members, "deleteAll")
        // An empty adapter shows that the filtered list dropped the deleted member.
        idleUntil { adapter.data.isEmpty() }

        // Clearing the search shows the unfiltered list again. The test waits for the remaining
        // member's text, then asserts the deleted member's text is absent.
        search.setText("")
        val list = listShowing(members.window.decorView, adapter)
        idleUntil { findText(list, "张三") != null }
        assertNull("the deleted member shows again", findText(list, "李四"))
    }
}
