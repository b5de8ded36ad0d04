/*
 * Data-binding adapters that load images into an ImageView from a drawable resource or a URL
 * through ImageLoader. The fade variants use full disk caching, skip the memory cache and
 * crossfade in. Other variants add circle cropping or optional placeholder and error drawables.
 * With requireAll false, attributes missing from the layout arrive as null, and each adapter picks
 * its request chain from which values are non-null.
 */
package com.galvalin.mvvm.binding

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.galvalin.mvvm.image.ImageLoader

object ImageBindingAdapters {
    @JvmStatic
    @BindingAdapter("bind_imageRes_fade")
    fun setImageResWithFade(view: ImageView, @DrawableRes imageRes: Int?) {
        // Because the memory cache is skipped, every rebind reloads from disk and crossfades over
        // 300 ms.
        ImageLoader.with(view.context)
            .load(imageRes)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("bind_imageUrl_fade")
    fun setImageUrlWithFade(view: ImageView, imageUrl: String?) {
        // Same caching and 300 ms crossfade as the resource variant, with a URL as the source.
        ImageLoader.with(view.context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("bind_imageRes")
    fun setImageRes(view: ImageView, @DrawableRes imageRes: Int?) {
        ImageLoader.with(view.context).load(imageRes).into(view)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["bind_imageUrl_circle", "bind_imagePlaceholder"],
        requireAll = false
    )
    /**
     * Without bind_imagePlaceholder, placeholder is null and the elvis branch loads the
     * circle-cropped image with no placeholder.
     */
    fun setImageUrlCircle(view: ImageView, imageUrl: String?, @DrawableRes placeholder: Int?) {
        placeholder?.apply {
            ImageLoader.with(view.context).load(imageUrl).placeholder(this).apply(RequestOptions().circleCrop())
                .into(view)
        } ?: ImageLoader.with(view.context).load(imageUrl).apply(RequestOptions().circleCrop()).into(view)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["bind_imageUrl", "bind_imagePlaceholder", "bind_imageError"],
        requireAll = false
    )
    fun setImageUrlWithPlaceholderAndError(
        view: ImageView,
        url: String?,
        @DrawableRes placeholder: Int?,
        @DrawableRes error: Int?
    ) {
        // apply returns its non-null receiver, so each elvis fallback runs only when the value is
        // null. Example: placeholder set and error null takes the inner fallback, which loads with
        // a placeholder only. Both null reaches the last plain load.
        placeholder?.apply {
            error?.apply {
                ImageLoader.with(view.context).load(url).placeholder(placeholder).error(error)
                    .into(view)
            } ?: ImageLoader.with(view.context).load(url).placeholder(placeholder).into(view)
        }
            ?: error?.apply {
                ImageLoader.with(view.context).load(url).error(error).into(view)
            } ?: ImageLoader.with(view.context).load(url).into(view)
    }
}
