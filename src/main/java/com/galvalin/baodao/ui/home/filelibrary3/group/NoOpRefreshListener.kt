package com.galvalin.baodao.ui.home.filelibrary3.group

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 * Refresh requests do nothing, so pulling never reloads the list.
 */
object NoOpRefreshListener : OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
    }
}
