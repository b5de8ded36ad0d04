/*
 * Binds one Person row. It sets the row's binding and sizes a progress bar by the share of written
 * reports. It then splits countStr into a large part and a small part, and forwards container
 * clicks to the click callback, which the view model sets.
 */
package com.galvalin.baodao.ui.report.daily

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterDailyreportItemBinding
import com.galvalin.baodao.ui.report.instans.Person
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class DailyReportAdapter : BaseQAdapter<Person>(R.layout.adapter_dailyreport_item, ArrayList()) {
    var click: ((Person) -> Unit)? = null
    override fun convert(helper: MVViewHolder<ViewDataBinding>?, item: Person?) {
        val binding = helper?.dataViewBinding as AdapterDailyreportItemBinding
        binding.person = item as Person
        binding.executePendingBindings()

        // scale the bar by the share of written reports
        val divi = binding.divider.layoutParams as FrameLayout.LayoutParams
        // The dp_100 width is multiplied before dividing, so the integer math keeps precision. For
        // example, a 300 px base with 3 of 4 written gives 300*3/4 = 225 px. A zero total gives
        // width 0 instead of dividing by zero.
        divi.width = if (item.totalCount == 0) 0 else
            Utils.getContext().resources.getDimensionPixelSize(R.dimen.dp_100) * item.writeCount / item.totalCount
        binding.divider.layoutParams = divi

        // For "3/5", the title shows "/5" and the subtitle shows "3". A percentage such as "100%"
        // goes only into the title, and the subtitle is hidden.
        if (item.countStr.contains("/")) {
            binding.titleView.text = "/" + item.countStr.split("/")[1]
            binding.subtitleView.text = item.countStr.split("/")[0]

            binding.subtitleView.visibility = View.VISIBLE
        } else {
            binding.titleView.text = item.countStr
            binding.subtitleView.visibility = View.GONE
        }
        binding.container.click { click?.invoke(item) }
    }
}
