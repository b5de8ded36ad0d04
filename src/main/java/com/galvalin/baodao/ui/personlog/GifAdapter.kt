/*
 * Binds GifMap items into the item_gif layout for a BaseQuickAdapter list: each row gets a preview
 * image, a check marker and a name. The adapter starts with an empty list that callers fill later.
 */
package com.galvalin.baodao.ui.personlog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.home.record.mylog.instans.GifMap
import com.galvalin.mvvm.image.ImageLoader

class GifAdapter :
    BaseQuickAdapter<GifMap, BaseViewHolder>(R.layout.item_gif, ArrayList<GifMap>()) {
    override fun convert(helper: BaseViewHolder?, item: GifMap?) {
        ImageLoader
            .with(mContext)
            .load(item?.previewUrl).transition(DrawableTransitionOptions.withCrossFade(300))
            .into(helper!!.getView<ImageView>(R.id.item_iv))
        // A null item throws NullPointerException here. Otherwise isCheck chooses between VISIBLE
        // and GONE, and GONE also removes the icon from the row's layout.
        if (item?.isCheck ?: throw NullPointerException()) {
            helper.getView<ImageView>(R.id.isChekedIcon).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.isChekedIcon).visibility = View.GONE
        }
        helper.getView<TextView>(R.id.item_tv).text = item?.name
    }
}
