package com.galvalin.baodao.ui.home.filelibrary3.group

import com.scwang.smartrefresh.layout.a.j_2
import com.scwang.smartrefresh.layout.c.b_2

/**
 * Refresh requests do nothing, so pulling never reloads the list.
 */
object NoOpRefreshListener : b_2 {
    override fun a(it: j_2) {
    }
}
