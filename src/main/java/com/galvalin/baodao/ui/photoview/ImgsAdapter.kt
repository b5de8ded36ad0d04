/*
 * Binds each Img to a zoomable PhotoView by loading its imgUrl through ImageLoader, with the logo
 * as placeholder and a 300 ms cross-fade. The list starts empty and is filled through the base
 * adapter. The nested listener returns false from both callbacks, so the load is neither
 * intercepted nor replaced.
 */
package com.galvalin.baodao.ui.photoview

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.mvvm.image.ImageLoader

class ImgsAdapter : BaseQuickAdapter<Img, BaseViewHolder>(R.layout.item_imgs, arrayListOf<Img>()) {

    override fun convert(holder: BaseViewHolder?, item: Img?) {
        // A null item is not skipped: its null imgUrl is handed to load as is.
        val requestBuilder =
                ImageLoader.with(mContext).load(item?.imgUrl)
                        .placeholder(R.drawable.logo)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .listener(GlideLoadListener())
        // The !! makes a null holder, or a layout without photoView, throw instead of skipping the
        // load.
        requestBuilder.into(holder?.getView<PhotoView>(R.id.photoView)!!)
    }

    // Lets Glide handle both outcomes itself
    internal class GlideLoadListener : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                     dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            return false
        }

    }
}
