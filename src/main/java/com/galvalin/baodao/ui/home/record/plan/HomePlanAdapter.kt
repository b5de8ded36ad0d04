/*
 * Binds plan entries into a list that has two row layouts. Type 1 is a dated plan row with day and
 * month-year labels, finished or unfinished styling, and several tap targets. Type 2 is a
 * placeholder that convert leaves exactly as inflated. A tap on the row body goes to the inherited
 * item-click listener. The arrow and divider call check, the left button calls delete and the
 * right button calls delay, each with the adapter position minus the header count.
 */
package com.galvalin.baodao.ui.home.record.plan

import android.graphics.Color
import android.graphics.Paint
import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterHomeplanItemBinding
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class HomePlanAdapter : BaseMQAdapter<PlanRsp.PlanBean>(){

    /**
     * Called from both the arrow image and the divider; while null, those taps do nothing.
     */
    var check : ((position : Int) -> Unit)? = null

    var delay : ((position : Int) -> Unit)? = null

    var delete : ((position : Int) -> Unit)? = null
    init {
        // Only type 1 is bound in convert, so type 2 rows show their layout unchanged.
        addItemType(1,R.layout.adapter_homeplan_item)
        addItemType(2,R.layout.adapter_homeplan_item_empty)
    }
    override fun convert(b: MVViewHolder<ViewDataBinding>?, bean: PlanRsp.PlanBean?) {
        if(b?.itemViewType == 1) {
            var binding = b!!.dataViewBinding as AdapterHomeplanItemBinding
            binding.planBean = bean
            binding.executePendingBindings()
            // With no dateString both labels are blanked and the colour branch below is skipped.
            if(bean?.dateString.isNullOrEmpty()){
                binding.titleView.text =  ""
                binding.labelText.text = ""

            }else{
                binding.titleView.text = bean?.day
                // 月份后接年份的后两位
                binding.labelText.text =  bean?.month.toString() +  bean?.year!!.substring(2)
                if(bean!!.isToday) {
                    binding.titleView.setTextColor(Color.parseColor("#3280FF"))
                    binding.labelText.setTextColor(Color.parseColor("#3280FF"))
                }else{
                    binding.titleView.setTextColor(Color.parseColor("#999999"))
                    binding.labelText.setTextColor(Color.parseColor("#999999"))
                }
            }

            // Status 1 means finished; any other value, or a null bean, gets the unfinished look,
            // and both branches set every icon, colour and flag so a recycled row never keeps the
            // other state.
            if(bean?.status == 1){
                binding.arrowImage.setImageResource(R.mipmap.ic_normal_plan_finish)
                binding.noticeImage.setImageResource(R.mipmap.ic_notice_finish)
                binding.contentText.setTextColor(Color.parseColor("#979797"))
                binding.noticeTimeText.setTextColor(Color.parseColor("#979797"))
                binding.contentText.paintFlags = binding.contentText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }else{
                binding.arrowImage.setImageResource(R.mipmap.ic_normal_plan)
                binding.noticeImage.setImageResource(R.mipmap.ic_notice_unfinish)
                binding.contentText.setTextColor(Color.parseColor("#000000"))
                binding.noticeTimeText.setTextColor(Color.parseColor("#000000"))
                // ANDing with the inverse clears only the strike-through bit and leaves the view's
                // other paint flags as they were.
                binding.contentText.paintFlags = binding.contentText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            binding.contentLayout.click {
                // The position is read when the tap happens, not when the row is bound, so it
                // still points at the right data index after rows move; subtracting
                // headerLayoutCount turns a layout position into a data-list index.
                onItemClickListener?.onItemClick(this, it, b!!.layoutPosition - headerLayoutCount)
            }
            binding.arrowImage.click {
                check?.invoke(b!!.layoutPosition - headerLayoutCount)
            }
            binding.divider.click {
                check?.invoke(b!!.layoutPosition - headerLayoutCount)
            }
            binding.leftButton.click {
                delete?.invoke(b!!.layoutPosition - headerLayoutCount)
            }
            binding.rightButton.click {
                delay?.invoke(b!!.layoutPosition - headerLayoutCount)
            }
        }
    }


}
