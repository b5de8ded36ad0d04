/*
 * Tag adapter that SumInDayAdapter installs on a row whose tag list is empty; for any position it
 * returns a bare item_demo view without reading the tag.
 */
package com.galvalin.baodao.ui.home.record.suminday

import android.view.LayoutInflater
import android.view.View
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.Utils

class EmptyTagsAdapter(
    val flowLayout: TagFlowLayout,
    list: MutableList<SumRsp.SumBean.TagsBean>?
) : TagAdapter<SumRsp.SumBean.TagsBean>(list) {

    override fun getView(parent: FlowLayout?, position: Int, t: SumRsp.SumBean.TagsBean?): View {
        // The view is inflated against the flow layout but not attached; the parent argument
        // passed in is not used, and no text is set.
        val view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_demo, flowLayout, false)!!
        return view
    }

}
