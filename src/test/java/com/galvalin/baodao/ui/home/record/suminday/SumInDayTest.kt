package com.galvalin.baodao.ui.home.record.suminday

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.FragmentSumindayBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.ui.main2.Main2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SumInDayTest {
    @get:Rule
    val serverRule = ServerRule()

    @After
    fun quiet() {
        System.clearProperty("speech.text")
    }

    /** The summary page as the Manage tab opens it: Main2Activity type 2. */
    private fun openSumInDay(): Pair<SumInDayFragment, FragmentSumindayBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java).putExtra("type", 2)
        val main2 = Robolectric.buildActivity(Main2Activity::class.java, intent).setup().get()
        var page: SumInDayFragment? = null
        idleUntil {
            page = main2.supportFragmentManager.fragments.filterIsInstance<SumInDayFragment>().firstOrNull()
            page?.view != null
        }
        return page!! to DataBindingUtil.getBinding(page!!.requireView())!!
    }

    private fun touch(view: android.view.View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0f, 0f, 0))
    }

    @Test
    fun aDictatedSummaryWithItsPriorityIsSavedAndSynced() {
        val me = serverRule.server.loggedIn()
        val (page, binding) = openSumInDay()

        binding.searchEdit.setText("拜访客户")
        System.setProperty("speech.text", "，签了两单")
        val talk = page.requireView().findViewById<TextView>(R.id.shuohua)
        touch(talk, MotionEvent.ACTION_DOWN)
        idleUntil { binding.searchEdit.text.toString() == "拜访客户，签了两单" }
        touch(talk, MotionEvent.ACTION_UP)
        binding.statusThreeFrame.performClick()
        idleUntil { page.viewDelegate.viewModel.priority.value == 3 }
        binding.submitButton.performClick()

        idleUntil { serverRule.server.store.rows("daily").isNotEmpty() }
        val daily = serverRule.server.store.rows("daily").single()
        assertEquals("拜访客户，签了两单", daily.get("content").asString)
        assertEquals(3, daily.get("priority").asInt)
        assertEquals(me.id, daily.get("userId").asString)
        assertTrue(daily.get("dailyHours").asString.matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun anEmptySummaryIsRefusedWithAPrompt_andNothingIsSent() {
        serverRule.server.loggedIn()
        val (page, binding) = openSumInDay()

        binding.submitButton.performClick()
        var prompt: PromptDialog? = null
        idleUntil { prompt = page.requireActivity().supportFragmentManager.findFragmentByTag("err") as PromptDialog?; prompt?.view != null }
        assertEquals("总结内容不能为空", prompt!!.requireView().findViewById<TextView>(R.id.popContent).text.toString())
        assertTrue(serverRule.server.store.rows("daily").isEmpty())
    }
}
