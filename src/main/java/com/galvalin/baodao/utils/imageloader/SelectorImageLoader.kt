/*
 * Adapts the image selector library's loader interface to the app's Glide wrapper through one
 * shared instance, since the constructor is private.
 */
package com.galvalin.baodao.utils.imageloader

import android.content.Context
import android.widget.ImageView
import com.galvalin.mvvm.image.ImageLoader

/**
 * Shows pictures in the image selector's screens through Glide.
 */
class SelectorImageLoader private constructor() : com.yuyh.library.imgsel.common.ImageLoader {
    override fun displayImage(context: Context, path: String, imageView: ImageView) {
        // Each call builds a new request for the path, tied to the given context, and the view
        // shows the picture once it is loaded.
        ImageLoader.with(context).load(path).into(imageView)
    }

    companion object {
        private val instance = SelectorImageLoader()

        @JvmStatic
        fun getInstance(): SelectorImageLoader = instance
    }
}
