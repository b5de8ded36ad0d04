/*
 * Renders a three-type list for the VIP screen: type 1 rows bind a VipInfo, type 2 rows bind a Vip
 * plan and type 3 rows bind a VipFootInfo footer. convert picks the binding by the holder's view
 * type, casts the item to the matching class, pushes it into data binding, then wires clicks. Plan
 * rows forward taps to the base adapter's item click listener, while footer taps go out through
 * the btClick, call and pClick lambdas, which the owner must assign; while a lambda is unset, its
 * tap does nothing.
 */
package com.galvalin.baodao.ui.vip

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterVipFootinfoBinding
import com.galvalin.baodao.databinding.AdapterVipInfoBinding
import com.galvalin.baodao.databinding.AdapterVipItemBinding
import com.galvalin.baodao.ui.vip.instans.Privilege
import com.galvalin.baodao.ui.vip.instans.Vip
import com.galvalin.baodao.ui.vip.instans.VipFootInfo
import com.galvalin.baodao.ui.vip.instans.VipInfo
import com.galvalin.baodao.utils.SpanUtils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import androidx.databinding.ViewDataBinding

class VipAdapter() : BaseMQAdapter<MultiItemEntity>() {
    /**
     * Receives the footer's canClick flag when the service button is tapped.
     */
    var btClick: ((Boolean) -> Unit)? = null
    /**
     * Receives the footer phone number when the hotline text is tapped.
     */
    var call: ((String) -> Unit)? = null
    /**
     * Receives the Privilege for the tapped footer icon, whose index is 0 through 7.
     */
    var pClick: ((Privilege) -> Unit)? = null

    /**
     * Registers a layout per view-type number; convert switches on the same numbers, so each item
     * must report type 1, 2 or 3 to get a binding.
     */
    init {
        addItemType(1, R.layout.adapter_vip_info)
        addItemType(2, R.layout.adapter_vip_item)
        addItemType(3, R.layout.adapter_vip_footinfo)
    }


    /**
     * A view type outside 1 to 3 matches no branch and binds nothing; an item of the wrong class
     * fails at its cast.
     */
    override fun convert(holder: MVViewHolder<ViewDataBinding>?, item: MultiItemEntity?) {
        when (holder?.itemViewType) {
            1 -> {
                val binding: AdapterVipInfoBinding = holder?.dataViewBinding as AdapterVipInfoBinding
                binding.vipInfo = item as VipInfo
                // Applies the new variable immediately so the row shows this item's data before it
                // is drawn.
                binding.executePendingBindings()

            }
            2 -> {
                val binding: AdapterVipItemBinding = holder?.dataViewBinding as AdapterVipItemBinding
                binding.vip = item as Vip
                binding.executePendingBindings()


                // The reported position subtracts headerLayoutCount so it indexes the data list;
                // with one header, layout position 3 reports 2.
                binding.flContainer.click {
                    onItemClickListener?.onItemClick(this, it, holder!!.layoutPosition - headerLayoutCount)
                }
                // ORs the strike-through flag into the existing paint flags, keeping any flags
                // already set on tvPrice3.
                binding.tvPrice3.paintFlags = binding.tvPrice3.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                //这里设置中间的是否显示
                if (holder!!.layoutPosition - headerLayoutCount == 1 || holder.layoutPosition - headerLayoutCount == 4 || holder.layoutPosition - headerLayoutCount == 7) {
                    binding.v1.visibility = View.VISIBLE
                    binding.v2.visibility = View.GONE
                } else if (holder.layoutPosition - headerLayoutCount == 3 || holder.layoutPosition - headerLayoutCount == 4 || holder.layoutPosition - headerLayoutCount == 9) {
                    binding.v1.visibility = View.GONE
                    binding.v2.visibility = View.VISIBLE
                } else {
                    binding.v1.visibility = View.GONE
                    binding.v2.visibility = View.GONE
                }
            }

            3 -> {
                val binding: AdapterVipFootinfoBinding = holder?.dataViewBinding as AdapterVipFootinfoBinding
                val vipFootInfo = item as VipFootInfo
                binding.vipFootInfo = vipFootInfo
                binding.executePendingBindings()


                with(binding.tvKfPhone) {
                    // The color is set after both segments are appended, then create builds the
                    // spanned text assigned to tvKfPhone.
                    val spanUtils = SpanUtils()
                    spanUtils.append("客服热线：")
                    spanUtils.append(vipFootInfo.phone)
                    spanUtils.setForegroundColor(Color.parseColor("#3280FF"))
                    text = spanUtils.create()

                }
                //点击事件
                binding.btnService.click {
                    // Reads canClick from the footer item captured when this row was bound.
                    btClick?.invoke(vipFootInfo.canClick)
                }
                binding.tvKfPhone.click {
                    call?.invoke(vipFootInfo.phone)
                }
                // Each icon passes a fixed index, 0 through 7, to getPrivilege, so which Privilege
                // arrives depends on VipFootInfo's ordering.
                binding.ivPrivilege0.click {
                    pClick?.invoke(vipFootInfo.getPrivilege(0))
                }
                binding.ivPrivilege1.click {
                    pClick?.invoke(vipFootInfo.getPrivilege(1))
                }
                binding.ivPrivilege2.click {
                    pClick?.invoke(vipFootInfo.getPrivilege(2))
                }
                binding.ivPrivilege3.click {
                    pClick?.invoke(vipFootInfo.getPrivilege(3))
                }
                binding.ivPrivilege4.click {
                    pClick?.invoke(vipFootInfo.getPrivilege(4))
                }
                binding.ivPrivilege5.click {
                    pClick?.invoke(vipFootInfo.getPrivilege(5))
                }
                binding.ivPrivilege6.click {
                    pClick?.invoke(vipFootInfo.getPrivilege(6))
                }
                binding.ivPrivilege7.click {
                    pClick?.invoke(vipFootInfo.getPrivilege(7))
                }
            }
        }
    }
}
