/*
 * Positions a MyLogFragment 500 ms after initFragments: when the intent's "type" is 4, it scrolls
 * to the intent's "date"; otherwise it scrolls to today.
 */
package com.galvalin.baodao.ui.main2

import androidx.fragment.app.Fragment
import com.galvalin.baodao.ui.home.record.mylog.MyLogFragment

class MyLogRunnable(
    private val fragment: Fragment,
    private val activity: Main2Activity
) : Runnable {
    override fun run() {
        if (activity.intent.getIntExtra("type", 1) == 4) {
            (fragment as MyLogFragment).scrollToDate(activity.intent.getStringExtra("date"))
        } else {
            (fragment as MyLogFragment).scrollCalendarToToday()
        }
    }

}
