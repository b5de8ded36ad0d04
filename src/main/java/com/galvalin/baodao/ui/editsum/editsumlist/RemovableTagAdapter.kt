/*
 * Builds one tag chip per entry for a TagFlowLayout in the editable row, each chip with a close
 * button. Pressing close removes the matching entry by id from the bean's visits (types 1 and 2)
 * or its tags (other types). It then removes the chip's entry from showTags at its position and
 * asks the flow layout to redraw.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click

class RemovableTagAdapter(private val flowLayout: TagFlowLayout,
                          private val sumBean: SumRsp.SumBean?,
                          list: MutableList<SumRsp.SumBean.TagsBean>?) : TagAdapter<SumRsp.SumBean.TagsBean>(list) {
    override fun getView(parent: FlowLayout?, position: Int, tag: SumRsp.SumBean.TagsBean?): View {
        // attachToRoot is false, so the returned view is not yet attached; the flow layout adds
        // it.
        val view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.adapter_tag_label_editable, flowLayout, false)
        val imageView = view.findViewById<ImageView>(R.id.closebutton)

        val textView = view.findViewById<TextView>(R.id.tv)
        textView.text = "# ${tag?.name}"
        imageView.click {
            //点击删除
            when (tag!!.type) {
                1, 2 -> {
                    // Replaces visits with a new list that keeps every entry whose id differs, so
                    // all entries sharing the tag's id are dropped; a null list stays null.
                    sumBean?.let { sumBean ->
                        sumBean.visits = sumBean.visits?.asSequence()?.run {
                            filter {
                                it.id != tag.id
                            }.toMutableList()
                        }
                    }
                }
                else -> {
                    sumBean?.let { sumBean ->
                        sumBean.tags = sumBean.tags?.asSequence()?.run {
                            filter {
                                it.id != tag.id
                            }.toMutableList()
                        }
                    }
                }
            }
            // position is the index at the time the chip was built; EditSumAdapter passes
            // item.showTags as this adapter's list, so notifyDataChanged rebuilds the chips with
            // fresh positions.
            sumBean?.showTags?.removeAt(position)
            notifyDataChanged()
        }

        when (tag!!.type) {
            1, 2 -> {
                // Example: type 1, name A, giftName B and giftPrice 30 give "# 拜访(A/B/¥30)"; an
                // empty giftName or a zero price drops that part, for example "# 增员(A)" for type
                // 2.
                view.findViewById<TextView>(R.id.tv).text = "# ${if (tag.type == 1) "拜访" else "增员"}(${tag.name}${if (tag.giftName == "") "" else "/" + tag.giftName}${if (tag.giftPrice == 0) "" else "/¥" + tag.giftPrice})"
            }
            else -> {
                view.findViewById<TextView>(R.id.tv).text = "# ${tag.name}"
            }
        }





        return view
    }

}
