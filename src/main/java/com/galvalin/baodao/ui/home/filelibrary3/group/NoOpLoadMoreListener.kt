package com.galvalin.baodao.ui.home.filelibrary3.group

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Load-more requests do nothing, so the list never pages.
 */
object NoOpLoadMoreListener : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
    }
}
