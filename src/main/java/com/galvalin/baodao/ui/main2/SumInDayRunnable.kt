/*
 * Run 500 ms after initFragments, this selects the intent's "date" extra in a SumInDayFragment.
 */
package com.galvalin.baodao.ui.main2

import androidx.fragment.app.Fragment
import com.galvalin.baodao.ui.home.record.suminday.SumInDayFragment

class SumInDayRunnable(
    private val fragment: Fragment,
    private val activity: Main2Activity
) : Runnable {
    override fun run() {
        (fragment as SumInDayFragment).selectDate(activity.intent.getStringExtra("date"))
    }

}
