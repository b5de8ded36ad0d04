/*
 * Supplies one inflated tag view for each TagsBean to a TagFlowLayout, with the label text built
 * from the tag's type, name and gift fields.
 */
package com.galvalin.baodao.ui.home.record.sum

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.Utils

class HomeSumTagAdapter(
    private val tagLayout: TagFlowLayout,
    sumBean: SumRsp.SumBean?,
    list: List<SumRsp.SumBean.TagsBean>?
) : TagAdapter<SumRsp.SumBean.TagsBean>(list) {

    override fun getView(parent: FlowLayout?, position: Int, t: SumRsp.SumBean.TagsBean?): View {
        // Inflating with tagLayout as parent applies its layout params, and attachToRoot false
        // returns the view unattached.
        val view = LayoutInflater.from(Utils.getContext())
            .inflate(R.layout.adapter_visit_tag_item, tagLayout, false)
        if (t!!.type == 1||t.type==2){
            val textView = view.findViewById<TextView>(R.id.tv)
            // Types 1 and 2 get a type label and a bracketed part with the name, then the gift
            // name only if it is non-empty and the price only if it is non-zero. For example, name
            // "A", an empty giftName and giftPrice 50 give "# <label>(A/¥50)".
            textView.text = "# " + (if (t.type==1) "拜访" else "增员") + "(" + t.name +
                    (if (t.giftName=="") "" else "/"+t.giftName) +
                    (if (t.giftPrice==0) "" else "/¥"+t.giftPrice)+
                    ")"
        }else {
            val textView = view.findViewById<TextView>(R.id.tv)
            // Any other type shows only the name after the "# " prefix.
            textView.text = "# " + t.name
        }
        return view
    }
}
