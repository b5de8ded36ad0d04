package com.galvalin.baodao.ui.editsum.editsumlist

import android.text.TextUtils
import top.zibin.luban.b_2

internal object GifFilter : b_2 {
    override fun a(path: String?): Boolean {
        // False for null, empty, or any path ending in ".gif", case-insensitive.
        return !(TextUtils.isEmpty(path) || path!!.toLowerCase().endsWith(".gif"))
    }
}
