package com.galvalin.baodao.ui.home.filelibrary3.group

import com.galvalin.baodao.api.CacheManager

/**
 * Invoked when the server answers with status 105.
 */
object ResetAction : () -> Unit {
    override fun invoke() {
        clearCache()
    }

    /**
     * Clears the whole AppSession cache.
     */
    private fun clearCache() {
        CacheManager.AppSession.clear()

    }
}
