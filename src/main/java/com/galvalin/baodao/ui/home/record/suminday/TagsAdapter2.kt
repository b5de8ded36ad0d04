/*
 * Builds one label view per tag of a summary entry for a TagFlowLayout, used by SumInDayAdapter
 * when the entry has tags. Tags of type 1 or 2 show a fixed label with the name, gift name and
 * gift price; other types show only the name.
 */
package com.galvalin.baodao.ui.home.record.suminday

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.Utils

class TagsAdapter2(
    val flowLayout: TagFlowLayout,
    bean: SumRsp.SumBean,
    list: MutableList<SumRsp.SumBean.TagsBean>?
) : TagAdapter<SumRsp.SumBean.TagsBean>(list) {

    override fun getView(parent: FlowLayout?, position: Int, t: SumRsp.SumBean.TagsBean?): View {
        val view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_demo, flowLayout, false)!!
        // The tag is dereferenced with !!, so every position must hold a non-null tag. Types 1 and
        // 2 share one format and differ only in their fixed label.
        when (t!!.type) {
            1,2->{
                view.findViewById<TextView>(R.id.tv).text = StringBuilder()
                    .append("# ")
                    .append(if (t.type==1) "拜访" else "增员")
                    .append('(')
                    .append(t.name)
                    .append(if (t.giftName=="")"" else "/${t.giftName}")
                    .append(if (t.giftPrice.toInt()==0)"" else "/¥${t.giftPrice.toInt()}")
                    .append(")").toString()
            }
            else->{
                view.findViewById<TextView>(R.id.tv).text = StringBuilder()
                    .append("# ")
                    .append(t.name).toString()
            }
        }
        return view
    }

}
