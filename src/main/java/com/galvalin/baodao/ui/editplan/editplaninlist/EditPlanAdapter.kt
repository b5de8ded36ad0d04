/*
 * Renders PlanBean rows in three view types keyed by itemViewType: an editable row whose text
 * field takes focus, a read-only row styled by its status, and an add-button row. The adapter
 * handles no actions itself. Each click forwards the data index, which is layoutPosition minus
 * headerLayoutCount, to one of the nullable callback properties. A callback that the owner has not
 * assigned turns its click into a no-op through the safe call.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterAddplanAddBinding
import com.galvalin.baodao.databinding.AdapterEditplanEditBinding
import com.galvalin.baodao.databinding.AdapterEditplanNoteditBinding
import com.galvalin.baodao.ui.editplan.instans.AddPlanBtnBean
import com.galvalin.baodao.ui.home.instans.PlanRsp.PlanBean
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class EditPlanAdapter : BaseMQAdapter<PlanBean>() {
    var add: (() -> Unit)? = null
    /**
     * Position callbacks receive the data index, not the raw layout position, so they can index
     * the adapter's data directly.
     */
    var details: ((postion: Int) -> Unit)? = null
    var check: ((postion: Int) -> Unit)? = null
    var delay: ((postion: Int) -> Unit)? = null
    var delete: ((postion: Int) -> Unit)? = null
    /**
     * Only maps the type codes to layouts; convert switches on these same codes, so a code added
     * here needs a matching branch there.
     */
    init {
        addItemType(1, R.layout.adapter_editplan_edit)
        addItemType(2, R.layout.adapter_editplan_notedit)
        addItemType(3, R.layout.adapter_addplan_add)
    }

    override fun convert(helper: MVViewHolder<ViewDataBinding>?, item: PlanBean) {
        when (helper?.itemViewType) {
            1 -> {
                (helper?.dataViewBinding as AdapterEditplanEditBinding).apply {
                    this.plan = item
                    this.executePendingBindings()
                    ivStatus.setImageResource(R.drawable.weixuanzhong)
                    ivNzStatys.setImageResource(R.drawable.yuandian)
                    tvContent.setTextColor(Color.parseColor("#252525"))
                    tvNoticetime.setTextColor(Color.parseColor("#252525"))
                    // Focus is requested at once, but the cursor move is posted 300 ms later so it
                    // runs after this bind has returned; if the text is null, the cursor stays
                    // where it is.
                    tvContent.requestFocus()
                    Handler().postDelayed({
                        val textLength = tvContent.text?.length
                        if (textLength != null) tvContent.setSelection(textLength)
                    }, 300)
                    // Example: with one header, a tap on layoutPosition 3 invokes check with 2.
                    checkView.click { check?.invoke(helper.layoutPosition - headerLayoutCount) }
                    detailsIcon.click { details?.invoke(helper.layoutPosition - headerLayoutCount) }

                }
            }
            2 -> {
                (helper?.dataViewBinding as AdapterEditplanNoteditBinding).apply {
                    this.plan = item
                    this.executePendingBindings()
                    // Status 1 draws the grey, struck-through style. The else branch resets
                    // colours, icons and the strike flag because a recycled view may still carry
                    // them from an earlier item.
                    if (item.status == 1) {
                        ivStatus.setImageResource(R.drawable.xuanzhongdian)
                        ivNzStatys.setImageResource(R.drawable.dianhuadidi)
                        tvContent.setTextColor(Color.parseColor("#979797"))
                        tvNoticetime.setTextColor(Color.parseColor("#979797"))
                        tvContent.paintFlags = tvContent.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG//中划线
                    } else {
                        ivStatus.setImageResource(R.drawable.weixuanzhong)
                        ivNzStatys.setImageResource(R.drawable.yuandian)
                        tvContent.setTextColor(Color.parseColor("#252525"))
                        tvNoticetime.setTextColor(Color.parseColor("#252525"))
                        // Masking with the inverted flag clears only the strike-through bit and
                        // keeps the other paint flags set.
                        tvContent.paintFlags = tvContent.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
                        // The row click is wired only for items whose status is not 1.
                        itemLayout.click { onItemClickListener?.apply { onItemClick(this@EditPlanAdapter, it, helper.layoutPosition - headerLayoutCount) } }
                    }
                    // The divider forwards to check with the same index formula as checkView in
                    // the editable row.
                    divider.click {
                        check?.invoke(helper.layoutPosition - headerLayoutCount)
                    }
                    editButton.click { delete?.invoke(helper.layoutPosition - headerLayoutCount) }
                    deleteButton.click { delay?.invoke(helper.layoutPosition - headerLayoutCount) }
                }
            }
            3->{
                (helper?.dataViewBinding as AdapterAddplanAddBinding).apply {
                    // Type 3 items must be AddPlanBtnBean instances, or this cast throws
                    // ClassCastException.
                    this.plan = item as AddPlanBtnBean
                    this.executePendingBindings()
                    // The whole row is the click target, and add takes no position.
                    helper.itemView.click {
                        add?.invoke()
                    }
                }
            }
        }
    }
}
