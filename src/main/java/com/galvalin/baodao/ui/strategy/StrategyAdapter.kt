/*
 * Binds each StrategyBean to an item_strategy row, filling in the title, the read count, the video
 * markers and a cover image. The cover is loaded through ImageLoader with a shared transform that
 * center-crops first and then rounds the corners.
 */
package com.galvalin.baodao.ui.strategy

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.strategy.bean.StrategyBean
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.image.ImageLoader
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class StrategyAdapter :
    BaseQuickAdapter<StrategyBean, BaseViewHolder>(R.layout.item_strategy, java.util.ArrayList()) {
            /**
             * Built once per adapter and reused for every row; the corner radius comes from the x3
             * dimension, with no margin and all four corners rounded.
             */
            var br: MultiTransformation<Bitmap> =
        MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                Utils.getContext().resources.getDimensionPixelSize(R.dimen.x3), 0,
                RoundedCornersTransformation.CornerType.ALL
            )
        );
    override fun convert(helper: BaseViewHolder?, item: StrategyBean?) {

        // Both arguments are forced non-null with !!, so a null holder or item throws here.
        helper!!.setText(R.id.title,item!!.title)
        helper.setText(R.id.text,item.readCount.toString())
        // The flag passed to setGone is whether the view is visible. So handleType 1, which the
        // list opens as a file preview, hides the video tag and play icon, and any other type
        // shows them.
        if(item.handleType == 1){
            helper.setGone(R.id.videoTag,false)
            helper.setGone(R.id.play,false)
        }
        else
        {
            helper.setGone(R.id.videoTag,true)
            helper.setGone(R.id.play,true)
        }
        // The image is cached on disk in full but kept out of the memory cache, then faded in over
        // 300 ms.
        ImageLoader.with(mContext)
            .load(item.image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .apply(RequestOptions.bitmapTransform(br))
            .into( helper.getView<ImageView>(R.id.image))
    }
}
