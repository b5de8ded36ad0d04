package com.galvalin.baodao.ui.home.filelibrary3.group

import com.scwang.smartrefresh.layout.a.j_2
import com.scwang.smartrefresh.layout.c.d_2

/**
 * Load-more requests do nothing, so the list never pages.
 */
object NoOpLoadMoreListener : d_2 {
    override fun b(it: j_2) {
    }
}
