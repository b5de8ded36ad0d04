/*
 * Binds a list of SumBean rows in three view types: day headers, summary entries and footers. Each
 * item's view type picks its layout and binding class. Entry rows load up to six thumbnails and
 * build a tag flow through HomeSumTagAdapter. Taps are reported through the three nullable
 * callback fields, each given the data index (adapter position minus header count) so the owner
 * can find the item in its list.
 */
package com.galvalin.baodao.ui.home.record.sum

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterHomesummaryFootBinding
import com.galvalin.baodao.databinding.AdapterHomesummaryHeadBinding
import com.galvalin.baodao.databinding.AdapterHomesummaryItemBinding
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import com.galvalin.mvvm.image.ImageLoader
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor
import java.util.Date

class HomeSumAdapter : BaseMQAdapter<SumRsp.SumBean>() {

    /**
     * The type numbers registered here are the values matched in convert's when, so each number
     * must keep the same layout and the same binding cast.
     */
    init {
        // 0: day header, 1: summary entry, 2: footer
        addItemType(0, R.layout.adapter_homesummary_head)
        addItemType(1, R.layout.adapter_homesummary_item)
        addItemType(2, R.layout.adapter_homesummary_foot)
    }

    override fun convert(helper: MVViewHolder<ViewDataBinding>?, item: SumRsp.SumBean?) {
        when (helper?.itemViewType) {
            0 -> {
                val headBinding = helper.dataViewBinding as AdapterHomesummaryHeadBinding
                headBinding.sumBean = item
                // content is split by position: the first two characters go to day and the rest to
                // month, so "12Jun" gives day "12" and month "Jun".
                headBinding.month.text = item?.content?.substring(2).toString()
                helper.itemView.click {
                    // Subtracting headerLayoutCount turns the adapter position into an index into
                    // the data list.
                    onItemClickListener?.onItemClick(this, it, helper.layoutPosition - headerLayoutCount)
                }
                headBinding.day.text = item?.content?.substring(0, 2).toString()
                // A header whose dailyTime equals today's date in yyyy-MM-dd form gets the
                // highlight color and arrow. Every other header gets the normal pair, which also
                // resets a recycled view that was highlighted before.
                if(item!!.dailyTime==VeDate.getStringDate(Date(),"yyyy-MM-dd")) {
                    headBinding.day.textColor = Color.parseColor("#3280FF")
                    headBinding.jiantou.imageResource = R.drawable.record_summary_home_hignlight
                }else{
                    headBinding.day.textColor = Color.parseColor("#252525")
                    headBinding.jiantou.imageResource = R.drawable.record_summary_home_normal
                }
            }
            1 -> {
                val itemBinding = helper.dataViewBinding as AdapterHomesummaryItemBinding
                itemBinding.sumBean = item
                // A permissions value of 1 picks the first label; any other value, or a null item,
                // picks the second.
                itemBinding.permission.text = if (item != null && item.permissions == 1) "@仅自己" else "@仅上级"

                item?.showImgs?.let {
                    val imgs = arrayListOf(
                        itemBinding.firstImage,
                        itemBinding.secondImage,
                        itemBinding.thirdImage,
                        itemBinding.fourthImage,
                        itemBinding.fifthImage,
                        itemBinding.sixthImage
                    )
                    // Only slots that have a matching URL are loaded and given a click handler:
                    // with three URLs, slots 0 to 2 are filled and slots 3 to 5 are left as they
                    // are.
                    for (i in 0 until imgs.size) {
                        if (it.size > i) {
                            ImageLoader.with(Utils.getContext())
                                .load(it[i])
                                .centerCrop()
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.load_image_default)
                                .into(imgs[i])
                            // The slot number is kept so the callback reports which of the six
                            // images was tapped.
                            val index = i
                            imgs[i].click {
                                clickImg?.invoke(helper.layoutPosition - headerLayoutCount, index)
                            }
                        }
                    }
                }
                // A new tag adapter is built on every bind, so the flow layout always shows the
                // tags of the item bound to this row.
                if(item?.showTags?.size!=0) {
                    itemBinding.idFlowlayout.adapter =
                        HomeSumTagAdapter(itemBinding.idFlowlayout, item, item?.showTags)
                }
                itemBinding.contentLayout.click {
                    click?.invoke(helper.layoutPosition - headerLayoutCount)
                }
                itemBinding.deleteButton.click {
                    delete?.invoke(helper.layoutPosition - headerLayoutCount)
                }
            }
            2 -> {
                val footBinding = helper.dataViewBinding as AdapterHomesummaryFootBinding
                footBinding.sumBean = item
            }
        }
    }

    /**
     * Receives the data index when an entry's content area is tapped.
     */
    var click: ((Int) -> Unit)? = null

    /**
     * Receives the data index when an entry's delete button is tapped.
     */
    var delete:((Int)->Unit)?=null

    /**
     * Receives the data index and the tapped image slot, from 0 to 5.
     */
    var clickImg: ((Int, Int) -> Unit)? = null
}
