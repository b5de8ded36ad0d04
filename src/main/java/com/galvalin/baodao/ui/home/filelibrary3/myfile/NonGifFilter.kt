/*
 * Decides, path by path, whether Luban should compress an image.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

/** 只压缩非 GIF 图片 */
object NonGifFilter : CompressionPredicate {
    /**
     * Null or empty paths give false; "A.GIF" lowercases to match ".gif", so it also gives false.
     */
    override fun apply(path: String?): Boolean =
        !TextUtils.isEmpty(path) && !path.toString().toLowerCase().endsWith(".gif")
}
