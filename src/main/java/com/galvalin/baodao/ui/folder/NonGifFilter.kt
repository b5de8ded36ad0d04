package com.galvalin.baodao.ui.folder

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

object NonGifFilter: CompressionPredicate {
    // Only non-empty paths that are not GIFs get compressed
    override fun apply(path: String?): Boolean {
        // isEmpty short-circuits first, so path!! never sees null. Lowercasing also catches
        // ".GIF".
        return !TextUtils.isEmpty(path) && !path!!.toLowerCase().endsWith(".gif")
    }
}
