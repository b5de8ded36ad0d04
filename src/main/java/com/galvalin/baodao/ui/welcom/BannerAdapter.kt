package com.galvalin.baodao.ui.welcom

import android.widget.ImageView
import com.bumptech.glide.load.q.e.c_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.welcom.instans.ImageBean
import com.galvalin.mvvm.image.ImageLoader

/**
 * Starts with an empty list; WelcomViewModel fills it with the five welcome images when the screen
 * is created.
 */
class BannerAdapter: BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_wecome, arrayListOf()) {
    override fun convert(holder: BaseViewHolder?, bean: ImageBean?) {
        // Loads each page's drawable resource into the item's iv view.
        ImageLoader.with(mContext)
            .load(bean?.res)
            .a(c_2.b(300))
            .a(holder?.getView<ImageView>(R.id.iv)!!)
    }
}
