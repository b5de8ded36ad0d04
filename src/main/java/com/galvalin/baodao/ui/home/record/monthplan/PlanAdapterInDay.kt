/*
 * Binds each plan of one day into its data-binding row. This sets a priority icon, a plan-type
 * icon, the content text, and a background frame chosen from the teacher id, whether the content
 * is empty, and the status. Rows are inflated with DataBindingUtil, and the binding is kept in the
 * view tag that ListViewHolder.binding reads.
 */
package com.galvalin.baodao.ui.home.record.monthplan

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.home.instans.PlanRsp

/**
 * 描述 某一天内计划列表的适配器
 *
 */
class PlanAdapterInDay : BaseQuickAdapter<PlanRsp.PlanBean, PlanAdapterInDay.ListViewHolder>(R.layout.adapter_month_day_plan,
        ArrayList<PlanRsp.PlanBean>()) {
    override fun convert(helper: ListViewHolder, item: PlanRsp.PlanBean) {
        val binding = helper.binding
        // Binds the plan to the layout variable with id 7 and applies the binding at once, before
        // the views below are adjusted by hand.
        binding.setVariable(7, item)
        binding.executePendingBindings()
        val planType=item.planType
        val sb=StringBuffer()
        // 优先级图标
        if(item.getPriority()!=0){
            sb.append("    ")
            helper.getView<ImageView>(R.id.ivYxj).setImageResource(if(item.getPriority()==3)
                R.drawable.ic_month_priority_3
            else if(item.getPriority()==2){
                R.drawable.ic_month_priority_2
            }else{
                R.drawable.ic_month_priority_1
            })
            helper.getView<ImageView>(R.id.ivYxj).visibility=View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.ivYxj).visibility=View.GONE
        }
        // 计划类型图标
        if(item.planType!=1){
            sb.append("    ")
            helper.getView<ImageView>(R.id.pt).setImageResource(if(planType==4)
                R.drawable.ic_month_plan_xcw
            else if(planType==3){
                R.drawable.ic_month_plan_yqs
            }else{
                R.drawable.ic_month_plan_bdhz
            })
            helper.getView<ImageView>(R.id.pt).visibility=View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.pt).visibility=View.GONE
        }
        sb.append(item.getContent())
        helper.getView<TextView>(R.id.tvContent).text=sb.toString()
        helper.getView<TextView>(R.id.tvContent).text="${item.getContent()}"
        // 背景框：已完成 / 未完成，老师布置的计划用另一种框
        if (item.teacherId == "") {
            if(item.getContent()==""){
                helper.getView<LinearLayout>(R.id.ll).setBackgroundColor(0)
            }else{
                helper.getView<LinearLayout>(R.id.ll).setBackgroundResource(if (item.getStatus() != 1)
                    R.drawable.bg_month_plan_todo
                else
                    R.drawable.bg_month_plan_done)
            }

        } else {
            if(item.getContent()==""){
                helper.getView<LinearLayout>(R.id.ll).setBackgroundColor(0)
            }else{
                helper.getView<LinearLayout>(R.id.ll).setBackgroundResource(if (item.getStatus() != 1)
                    R.drawable.bg_month_plan_teacher
                else
                    R.drawable.bg_month_plan_done)
            }
        }

    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        // Returns null for a layout that is not a data-binding layout; the base inflation is then
        // used and no binding tag is set.
        val binding: ViewDataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
                ?: return super.getItemView(layoutResId, parent)
        val view = binding.root
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    inner class ListViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Reads the binding that getItemView stored in the tag, so it relies on the row having
         * been inflated through the data-binding path.
         */
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }
}
