/*
 * Binds each ImageBean in the welcome banner to an item_wecome row, loading its res into the row's
 * iv ImageView through ImageLoader with a 300 ms cross-fade.
 */
package com.galvalin.baodao.ui.welcom

import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.welcom.instans.ImageBean
import com.galvalin.mvvm.image.ImageLoader

class BannerAdapter: BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_wecome, arrayListOf()) {
    override fun convert(holder: BaseViewHolder?, bean: ImageBean?) {
        // A null holder, or a row without iv, throws at the !! before any image is set.
        ImageLoader.with(mContext)
            .load(bean?.res)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(holder?.getView<ImageView>(R.id.iv)!!)
    }
}
