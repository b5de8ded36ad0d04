/*
 * Checks that comments addressed to the logged-in member are listed with their text and author. It
 * also checks that tapping titleText clears them for good. A leader's unread comment to the member
 * is stored on the rule's server and the screen is opened through openComments. The viewModel's
 * adapter is watched for the loaded data and, after the clear, for an empty list. A second screen
 * then confirms that nothing comes back from the server.
 */
package com.galvalin.baodao.ui.comment

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.databinding.ActivityCommentBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.listShowing
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Fixes the screen width and height in dp for every test in this class.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CommentActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    /** The screen as SettingActivity and MyLogFragment open it. */
    private fun openComments(): Pair<CommentActivity, ActivityCommentBinding> {
        val screen = open(Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java)) as CommentActivity
        val binding = DataBindingUtil.getBinding<ActivityCommentBinding>(
            screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        return screen to binding
    }

    @Test
    fun theCommentsAddressedToMe_areListedAndCanBeCleared() {
        val leader = server.registerUser("13800000001", "secret1", "张三")
        // The member is the one logged in; the leader only writes the comment.
        val member = server.loggedIn("13800000002", "secret2", "李四").apply { superiorPhone = leader.phone }
        server.store.add("comment", JsonObject().apply {
            addProperty("type", 1); addProperty("content", "不错"); addProperty("fromUserId", leader.id)
            addProperty("fromUserName", leader.name); addProperty("toUserId", member.id)
            addProperty("dailyTime", LocalDate.now().toString()); addProperty("notifyUserId", member.id); addProperty("read", 0)
        })
        val (screen, binding) = openComments()
        val adapter = screen.viewDelegate.viewModel.adapter
        idleUntil { adapter.data.isNotEmpty() }
        assertEquals("不错", adapter.data.single().content)
        // the row reads who wrote what
        val list = listShowing(screen.window.decorView, adapter)
        tickUntil { findText(list, "不错") != null }
        // The author's name appears on the same row as the text.
        assertNotNull(findText(list, "张三"))

        binding.titleText.performClick()
        idleUntil { adapter.data.isEmpty() }

        val (again, _) = openComments()
        // The wait is meant to run out. The zero-size assertion below only passes if the second
        // screen loaded nothing within 2,000, which shows the clear reached the server.
        idleUntil(2_000) { again.viewDelegate.viewModel.adapter.data.isNotEmpty() }
        assertEquals(0, again.viewDelegate.viewModel.adapter.data.size)
    }
}
