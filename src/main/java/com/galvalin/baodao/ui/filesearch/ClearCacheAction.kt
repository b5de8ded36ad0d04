/*
 * Function object that takes no arguments and, when invoked, clears CacheManager's AppSession.
 */
package com.galvalin.baodao.ui.filesearch

import com.galvalin.baodao.api.CacheManager

object ClearCacheAction : () -> Unit {
    override fun invoke() {
        clearCache()
    }

    private fun clearCache() {
        CacheManager.AppSession.clear()
    }
}
