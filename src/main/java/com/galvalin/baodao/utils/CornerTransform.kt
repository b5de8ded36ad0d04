/*
 * A Glide bitmap transformation that paints the source through a shader onto a pooled bitmap of
 * the same size. It first draws one rounded rectangle, then, for each corner flagged square, a
 * radius-by-radius plain rectangle over that corner. The corner flags are mutable and also feed
 * the cache key and equality, so transforms with different flags are cached apart.
 */
package com.galvalin.baodao.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds a picture's corners by radius pixels, except the corners passed as true to setCorners,
 * which stay square: setCorners(false, true, true, true) rounds only the top-left one, as for the
 * top-left picture of a 2x2 group head.
 */
class CornerTransform(context: Context, private val radius: Float) : BitmapTransformation() {
    private var leftTop = false
    private var rightTop = false
    private var leftBottom = false
    private var rightBottom = false

    fun setCorners(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        this.leftTop = leftTop
        this.rightTop = rightTop
        this.leftBottom = leftBottom
        this.rightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width.toFloat()
        val h = toTransform.height.toFloat()
        // The output keeps the source's size and does not use outWidth or outHeight. Because both
        // bitmaps start at 0,0, the CLAMP shader samples the source at the matching pixels.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, 0f, w, h), radius, radius, paint)
        // Painting the same shader over a corner square refills the area the rounding cut away;
        // e.g. radius 12 on a 100x100 picture with leftTop fills x 0..12, y 0..12.
        if (leftTop) canvas.drawRect(0f, 0f, radius, radius, paint)
        if (rightTop) canvas.drawRect(w - radius, 0f, w, radius, paint)
        if (leftBottom) canvas.drawRect(0f, h - radius, radius, h, paint)
        if (rightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint)
        return result
    }

    /**
     * The key holds the radius and all four flags, so it changes whenever setCorners does. Equals,
     * hashCode and the disk cache key all derive from it, which keeps Glide's memory and disk
     * caches in agreement.
     */
    private fun key() = "CornerTransform($radius,$leftTop,$rightTop,$leftBottom,$rightBottom)"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CornerTransform && other.key() == key()

    override fun hashCode(): Int = key().hashCode()
}
