/*
 * Opens EditPlanDetailsActivity on a PlanBean passed under the "bean" extra with type 1, edits it,
 * and reads the edited bean back from the result intent under the same key. One test changes the
 * text and priority; the other opens the reminder picker, checks that its wheels start on the
 * plan's reminder, and confirms it unchanged. The returned reminder must then match the original
 * millisecond value exactly.
 */
package com.galvalin.baodao.ui.editplan.editplanindetails

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.NumberPickerView
import com.galvalin.baodao.databinding.ActivityEditPlanDetailsBinding
import com.galvalin.baodao.dialog.TimePicker1Dialog
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.VeDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditPlanDetailsTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun editedPlan_goesBackWithItsNewTextAndPriority() {
        serverRule.server.loggedIn()
        // The id p1 is given so the result can be checked to be the same plan, not a new one.
        val plan = PlanRsp.PlanBean().apply { id = "p1"; content = "拜访王总"; planDay = "2026-12-16" }
        val screen = open(Intent(RuntimeEnvironment.getApplication(), EditPlanDetailsActivity::class.java).putExtra("bean", plan).putExtra("type", 1))
        val binding = DataBindingUtil.getBinding<ActivityEditPlanDetailsBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.nameEdit.setText("拜访王总并送资料")
        // Clicking frameThree is what the result must report as priority 3.
        binding.frameThree.performClick()
        // The toolbar title confirms: the screen must set RESULT_OK and put the edited bean in its
        // result.
        binding.toolbarTitle.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val edited = shadowOf(screen).resultIntent.getParcelableExtra<PlanRsp.PlanBean>("bean")!!
        assertEquals("拜访王总并送资料", edited.content)
        assertEquals(3, edited.priority)
        assertEquals("p1", edited.id)
    }

    @Test
    fun reminderPicker_opensOnThePlansReminder_andKeepsItWhenConfirmed() {
        serverRule.server.loggedIn()
        // Parsed to the minute, so the reminder has zero seconds and milliseconds; that is what
        // lets a confirmed, untouched picker return exactly this value.
        val reminder = VeDate.parse("2026-12-31 09:30", "yyyy-MM-dd HH:mm").time
        val plan = PlanRsp.PlanBean().apply { id = "p1"; content = "拜访王总"; planDay = "2026-12-31"; noticeTime = reminder }
        val screen = open(Intent(RuntimeEnvironment.getApplication(), EditPlanDetailsActivity::class.java).putExtra("bean", plan).putExtra("type", 1)) as EditPlanDetailsActivity
        val binding = DataBindingUtil.getBinding<ActivityEditPlanDetailsBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.textOne.performClick() // the reminder time
        var picker: TimePicker1Dialog? = null
        // picker is reassigned on every pass because the dialog is added later; the wait ends once
        // its view exists.
        idleUntil { picker = screen.supportFragmentManager.findFragmentByTag("notice") as TimePicker1Dialog?; picker?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the picker is set to the plan's time after 500 ms
        val pickers = picker!!.requireView()
        // The wheels must show the reminder's day 31, hour 9 and minute 30.
        assertEquals(31, pickers.findViewById<NumberPickerView>(R.id.npDay).value)
        assertEquals(9, pickers.findViewById<NumberPickerView>(R.id.npHour).value)
        assertEquals(30, pickers.findViewById<NumberPickerView>(R.id.npMinutes).value)
        // btCheck confirms the picker without changes, then the toolbar title returns the bean.
        pickers.findViewById<android.view.View>(R.id.btCheck).performClick()
        binding.toolbarTitle.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(reminder, shadowOf(screen).resultIntent.getParcelableExtra<PlanRsp.PlanBean>("bean")!!.noticeTime)
    }
}
