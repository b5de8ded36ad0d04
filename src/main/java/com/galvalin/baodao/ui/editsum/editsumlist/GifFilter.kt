/*
 * Compression filter that returns true only for non-empty paths not ending in .gif in any case, so
 * "a.GIF" and empty paths are skipped.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

internal object GifFilter : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return !(TextUtils.isEmpty(path) || path!!.toLowerCase().endsWith(".gif"))
    }
}
