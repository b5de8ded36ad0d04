/*
 * Builds read-only tag chips for the flow layout in the non-editable row, labelled the same way as
 * the editable chips but without a close button.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.Utils

class TagLabelAdapter(private val flowLayout: TagFlowLayout,
                      private val sumBean: SumRsp.SumBean?,
                      list: MutableList<SumRsp.SumBean.TagsBean>?) : TagAdapter<SumRsp.SumBean.TagsBean>(list) {

    override fun getView(parent: FlowLayout?, position: Int, item: SumRsp.SumBean.TagsBean?): View {

        val view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.adapter_tag_label_noteditable, flowLayout, false)


        // A null item throws here. Types 1 and 2 get the labelled form with optional gift name and
        // price, for example type 2, name A, no gift and price 0 give "# 增员(A)"; other types show
        // only the name.
        when (item!!.type) {
            1, 2 -> {
                view.findViewById<TextView>(R.id.tv).text = "# ${if (item.type == 1) "拜访" else "增员"}(${item.name}${if (item.giftName == "") "" else "/" + item.giftName}${if (item.giftPrice == 0) "" else "/¥" + item.giftPrice})"
            }
            else -> {
                view.findViewById<TextView>(R.id.tv).text = "# ${item.name}"
            }
        }


        return view
    }

}
