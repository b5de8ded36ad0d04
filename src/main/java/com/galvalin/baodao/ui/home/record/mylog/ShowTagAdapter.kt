/*
 * Adapts a list of tag strings to a TagFlowLayout, inflating one labelled view per tag.
 */
package com.galvalin.baodao.ui.home.record.mylog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout
import com.galvalin.baodao.utils.Utils

class ShowTagAdapter(val tagLayout: TagFlowLayout, item: MultiItemEntity?, list: MutableList<String>?) : TagAdapter<String>(list) {
    override fun getView(parent: FlowLayout?, position: Int, item: String): View {

        // Inflated against tagLayout without attaching, so the view gets that layout's params and
        // the flow layout adds it itself.
        val mView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.adapter_show_tags, tagLayout, false)
        // Prefixes each tag, so work shows as "# work".
        mView.findViewById<TextView>(R.id.tv).text ="# $item"
        return mView
    }

}
