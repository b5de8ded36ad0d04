/*
 * Taps day cells of both calendar widgets inside a plain Robolectric activity and checks which day
 * each reports. shownPage finds the month page in view, and tap delivers a touch and then runs the
 * work it posted.
 */
package com.galvalin.baodao.customview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galvalin.baodao.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CalendarView2
import com.haibin.calendarview.MonthView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** March 2024 starts on a Friday: in a Sunday-first grid the 15th is cell 19 (third row, sixth column). */
@RunWith(RobolectricTestRunner::class)
class MonthCalendarTapTest {
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun tappingADayCellOfTheMonthViewReportsThatDayAsAClick() {
        val calendar = CalendarView(screen)
        screen.setContentView(calendar)
        var picked = ""
        calendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                picked = "${calendar.year}-${calendar.month}-${calendar.day} $isClick"
            }
        })
        calendar.scrollToCalendar(2024, 3, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val month = shownPage(calendar) as MonthView
        month.draw(Canvas(Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888)))
        // Aims at the center of cell 19, which is column 5 and row 2 counting from zero: x =
        // width/7 × 5.5 and y = height/6 × 2.5. width/7 is integer division, so a 700 px wide view
        // gives x = 100 × 5.5 = 550.
        tap(month, month.width / 7 * 5.5f, month.height / 6 * 2.5f)

        assertEquals("2024-3-15 true", picked)
    }

    @Test
    fun tappingADayCellOfTheMonthPlanCalendarReportsItsDate() {
        val calendar = CalendarView2(screen)
        screen.setContentView(calendar)
        var picked = ""
        calendar.monthViewPager.setMonthMap(hashMapOf("2024-03-15" to arrayListOf("1拜访客户")))
        calendar.monthViewPager.setOnDateClickListener { picked = it }
        calendar.scrollToCalendar(2024, 3, 15)
        shadowOf(Looper.getMainLooper()).idle()

        val days = shownPage(calendar)!!.findViewById<RecyclerView>(R.id.rv)
        // Position 19 is the same cell as the 15th in the first test.
        // findViewHolderForAdapterPosition returns null when that row is not laid out, and the !!
        // turns that into a failure.
        days.findViewHolderForAdapterPosition(19)!!.itemView.performClick()

        assertEquals("2024-03-15", picked)
    }

    /** The month page the pager shows now. */
    private fun shownPage(view: View): View? {
        val parent = view.parent
        // A ViewPager scrolls by changing its scrollX, so the child whose left edge equals scrollX
        // is the page in view. isShown skips pagers that are hidden.
        if (parent is ViewPager && parent.isShown && view.left == parent.scrollX) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shownPage(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
