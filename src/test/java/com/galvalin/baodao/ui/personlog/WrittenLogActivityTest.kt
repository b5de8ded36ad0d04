package com.galvalin.baodao.ui.personlog

import android.content.Intent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.databinding.ActivityWrittenLogBinding
import com.galvalin.baodao.databinding.AdapterNothavechildlogComment2Binding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.record.mylog.instans.CommentData
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/** A phone-sized screen, tall enough for the day's calendar beside the log. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class WrittenLogActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server
    private val today = LocalDate.now().toString()

    /** One person's day, opened as MyLogFragment and TeamMemberActivity open it. */
    private fun openLog(id: String, name: String): Pair<WrittenLogActivity, ActivityWrittenLogBinding> {
        val screen = open(Intent(RuntimeEnvironment.getApplication(), WrittenLogActivity::class.java)
            .putExtra("person", Person(id = id, name = name)).putExtra("date", today)) as WrittenLogActivity
        val binding = DataBindingUtil.getBinding<ActivityWrittenLogBinding>(
            screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        idleUntil { binding.dateList.childCount > 0 }
        return screen to binding
    }

    private fun send(binding: ActivityWrittenLogBinding, text: String) {
        binding.contentInput.setText(text)
        binding.contentInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    @Test
    fun commentingOnAMembersDay_storesTheCommentAndListsIt() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val (screen, binding) = openLog(member.id, member.name)

        send(binding, "写得很好")

        idleUntil { server.store.rows("comment").isNotEmpty() }
        val stored = server.store.rows("comment").single()
        assertEquals("写得很好", stored.get("content").asString)
        assertEquals(member.id, stored.get("toUserId").asString)
        assertEquals(today, stored.get("dailyTime").asString)
        idleUntil { screen.viewDelegate.viewModel.personLogAdapter.data.any { it is CommentData } }
        assertEquals("写得很好", screen.viewDelegate.viewModel.personLogAdapter.data.filterIsInstance<CommentData>().single().content)
    }

    @Test
    fun replyingToTheLeadersComment_storesAReplyToIt() {
        val leader = server.registerUser("13800000001", "secret1", "张三")
        val member = server.loggedIn("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val comment = server.store.add("comment", JsonObject().apply {
            addProperty("type", 1); addProperty("content", "不错"); addProperty("fromUserId", leader.id)
            addProperty("fromUserName", leader.name); addProperty("toUserId", member.id); addProperty("dailyTime", today)
            addProperty("notifyUserId", member.id); addProperty("read", 0)
        })
        val (_, binding) = openLog(member.id, member.name)
        binding.dateList.scrollToPosition(1) // down to the comments
        idleUntil { binding.dateList.findViewHolderForAdapterPosition(1) != null }
        val row = (0 until binding.dateList.childCount).map { binding.dateList.getChildAt(it) }
            .map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) }.filterIsInstance<AdapterNothavechildlogComment2Binding>().single()
        row.ivReply.performClick()
        send(binding, "谢谢")

        idleUntil { server.store.rows("comment").size == 2 }
        val reply = server.store.rows("comment")[1]
        assertEquals(comment.get("id").asString, reply.get("replyCommentId").asString)
        assertEquals("谢谢", reply.get("content").asString)
    }

    @Test
    fun sharingTheDay_sendsItsPageToWeChat() {
        WXAPIFactory.SENT.clear()
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val (_, binding) = openLog(member.id, member.name)

        binding.listButton.performClick()

        idleUntil { WXAPIFactory.SENT.isNotEmpty() }
        val req = WXAPIFactory.SENT.single() as SendMessageToWX.Req
        assertTrue((req.message.mediaObject as WXWebpageObject).webpageUrl.contains(member.id))
    }

    @Test
    fun anEmptyComment_isRefusedWithAPrompt() {
        val leader = server.loggedIn()
        val member = server.registerUser("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        val (screen, binding) = openLog(member.id, member.name)

        send(binding, "")

        idleUntil { screen.supportFragmentManager.findFragmentByTag("err") != null }
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("err"))
        assertTrue(server.store.rows("comment").isEmpty())
    }
}
