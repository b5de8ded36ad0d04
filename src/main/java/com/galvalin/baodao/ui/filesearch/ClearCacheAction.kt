package com.galvalin.baodao.ui.filesearch

import com.galvalin.baodao.api.AppSession

/**
 * Callable as a () -> Unit; each call clears AppSession's cache.
 */
object ClearCacheAction : () -> Unit {
    override fun invoke() {
        clearCache()
    }

    private fun clearCache() {
        AppSession.clearCache()
    }
}
