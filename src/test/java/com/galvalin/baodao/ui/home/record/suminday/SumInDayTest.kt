/*
 * Robolectric tests for the day's summary page that Main2Activity opens as type 2. One test types
 * a summary and feeds a dictated part through the speech.text system property, picks priority 3
 * and submits. It then checks the stored daily and the day's list. A second test checks that an
 * empty submit shows the "err" PromptDialog and sends nothing. The last test saves a summary in
 * the list editor opened by the more icon and hands the editor's result back to the host by hand.
 * openSumInDay sets host, which that last test reuses, and quiet() clears the property after each
 * test so dictated text cannot carry over.
 */
package com.galvalin.baodao.ui.home.record.suminday

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityEditSumBinding
import com.galvalin.baodao.databinding.AdapterEditsumEditBinding
import com.galvalin.baodao.databinding.FragmentSumindayBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.ui.main2.Main2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SumInDayTest {
    @get:Rule
    val serverRule = ServerRule()

    @After
    fun quiet() {
        System.clearProperty("speech.text")
    }

    /**
     * Set only by openSumInDay; reading it before then throws.
     */
    private lateinit var host: ActivityController<Main2Activity>

    /** The summary page as the Manage tab opens it: Main2Activity type 2. */
    private fun openSumInDay(): Pair<SumInDayFragment, FragmentSumindayBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java).putExtra("type", 2)
        host = Robolectric.buildActivity(Main2Activity::class.java, intent).setup()
        val main2 = host.get()
        var page: SumInDayFragment? = null
        idleUntil {
            page = main2.supportFragmentManager.fragments.filterIsInstance<SumInDayFragment>().firstOrNull()
            page?.view != null
        }
        // The binding is looked up from the fragment's root view; both are returned so tests can
        // reach the view model and the views.
        return page!! to DataBindingUtil.getBinding(page!!.requireView())!!
    }

    /**
     * Dispatches a single touch event at 0,0 with the given action, using the current uptime as
     * both down time and event time.
     */
    private fun touch(view: android.view.View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0f, 0f, 0))
    }

    @Test
    fun aDictatedSummaryWithItsPriorityIsSavedAndSynced() {
        val me = serverRule.server.loggedIn()
        val (page, binding) = openSumInDay()

        binding.searchEdit.setText("拜访客户")
        // The test expects this dictated text to be appended to the typed text, giving the full
        // content checked below.
        System.setProperty("speech.text", "，签了两单")
        val talk = page.requireView().findViewById<TextView>(R.id.shuohua)
        // Holds the talk button down until the dictated text has arrived, then releases it.
        touch(talk, MotionEvent.ACTION_DOWN)
        idleUntil { binding.searchEdit.text.toString() == "拜访客户，签了两单" }
        touch(talk, MotionEvent.ACTION_UP)
        binding.statusThreeFrame.performClick()
        // statusThreeFrame should set the view model's priority to 3 before the submit.
        idleUntil { page.viewDelegate.viewModel.priority.value == 3 }
        binding.submitButton.performClick()

        idleUntil { serverRule.server.store.rows("daily").isNotEmpty() }
        val daily = serverRule.server.store.rows("daily").single()
        assertEquals("拜访客户，签了两单", daily.get("content").asString)
        assertEquals(3, daily.get("priority").asInt)
        assertEquals(me.id, daily.get("userId").asString)
        // dailyHours is filled in by the app, so only its two-digit HH:mm form is checked.
        assertTrue(daily.get("dailyHours").asString.matches(Regex("\\d\\d:\\d\\d")))
        // the day's list shows the summary (indented by four spaces for its priority mark) and its time,
        // its rows laid out at the phone's size whatever room the page's own layout leaves the list
        val list = binding.recyclerView
        // Waits for adapter data before measuring, so the laid-out list has rows to search.
        idleUntil { page.viewDelegate.viewModel.adapter.data.isNotEmpty() }
        list.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(891, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 411, 891)
        assertNotNull(findText(list, "    拜访客户，签了两单"))
        assertNotNull(findText(list, daily.get("dailyHours").asString))
    }

    @Test
    fun anEmptySummaryIsRefusedWithAPrompt_andNothingIsSent() {
        serverRule.server.loggedIn()
        val (page, binding) = openSumInDay()

        // Submits with the text field left empty.
        binding.submitButton.performClick()
        var prompt: PromptDialog? = null
        idleUntil { prompt = page.requireActivity().supportFragmentManager.findFragmentByTag("err") as PromptDialog?; prompt?.view != null }
        assertEquals("总结内容不能为空", prompt!!.requireView().findViewById<TextView>(R.id.popContent).text.toString())
        assertTrue(serverRule.server.store.rows("daily").isEmpty())
    }

    /** A phone-sized screen, tall enough for the list editor's calendar beside its list. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun summariesSavedInTheListEditorOpenedByMore_reachTheServer() {
        serverRule.server.loggedIn()
        val (_, binding) = openSumInDay()

        // loadMoreImage starts the list editor; the host is paused and stopped as it would be
        // under another activity.
        binding.loadMoreImage.performClick()
        val edit = nextStartedIntent()
        host.pause().stop()
        val editor = open(edit)
        val list = editor.bound<ActivityEditSumBinding>().sumList
        // The editor's list starts with one row; clicking it brings a second, and the edit row
        // sits at position 0.
        tickUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        tickUntil { list.childCount == 2 }
        DataBindingUtil.getBinding<AdapterEditsumEditBinding>(list.getChildAt(0))!!.tvContent.setText("上午拜访王总")
        // listSwitchText should save the edit and finish the editor.
        editor.bound<ActivityEditSumBinding>().listSwitchText.performClick()
        idleUntil { editor.isFinishing }
        // The two activities were built separately, so the editor's result code and data are
        // handed to the host with receiveResult before it resumes.
        shadowOf(host.get()).receiveResult(edit, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        host.restart().resume()

        idleUntil { serverRule.server.store.rows("daily").isNotEmpty() }
        assertEquals("上午拜访王总", serverRule.server.store.rows("daily").single().get("content").asString)
    }
}
