/*
 * Renders each Day cell of the month grid. It binds the Day into the cell's data-binding layout,
 * colours the day number and lunar label from the today and festival flags, and fills a nested
 * RecyclerView with that day's plans through a new PlanAdapterInDay. Cells are inflated with
 * DataBindingUtil, and the binding is kept in the item view's tag, where ListViewHolder.binding
 * reads it back.
 */
package com.galvalin.baodao.ui.home.record.monthplan

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.home.record.monthplan.instans.Day

/**
 * 描述 月历中每一天的适配器
 *
 */
class ListAdapter : BaseQuickAdapter<Day, ListAdapter.ListViewHolder>(R.layout.adapter_month_day, ArrayList<Day>()) {
    override fun convert(helper: ListViewHolder, item: Day) {
        val binding = helper.binding
        // Binds the Day to the layout variable with id 8, then executes pending bindings at once
        // so a recycled cell shows the new Day's values straight away.
        binding.setVariable(8, item)
        binding.executePendingBindings()
        helper.getView<TextView>(R.id.tvDay).setTextColor(
                if(item.isToday)
                    Color.parseColor("#ffffff")
                else
                    Color.parseColor("#919191")
        )
        // Both branches set a background, because a recycled cell may still carry the highlight
        // from a previous day.
        if(item.isToday){
            // 今天的高亮背景
            helper.getView<TextView>(R.id.tvDay).setBackgroundResource(R.drawable.bg_day_today)
        }else{
            helper.getView<TextView>(R.id.tvDay).setBackgroundColor(Color.parseColor("#ffffff"))
        }

        helper.getView<TextView>(R.id.tvLunar).setTextColor(
                if(item.isToday)
                    Color.parseColor("#ffffff")
                else if(item.isFes)
                    Color.parseColor("#FF7070")
                else
                Color.parseColor("#ffffff")
        )

        val innerAdapter=PlanAdapterInDay()
        innerAdapter.setNewData(item.plans)
        val planRv=helper.getView<RecyclerView>(R.id.plans)
        planRv.adapter=innerAdapter
        // 点击当天的计划时按整天的点击处理
        innerAdapter.setOnItemClickListener { _, view, _ ->
            onItemClickListener.onItemClick(this,
                    view, helper.layoutPosition - headerLayoutCount)
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        // DataBindingUtil.inflate returns null when the layout is not a data-binding layout; the
        // plain base inflation is then used and no tag is stored.
        val binding: ViewDataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
                ?: return super.getItemView(layoutResId, parent)
        val view = binding.root
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    inner class ListViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }
}
