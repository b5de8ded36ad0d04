/*
 * Function object whose invocation clears CacheManager.AppSession; the view delegate assigns it to
 * the view model's reLogin hook.
 */
package com.galvalin.baodao.ui.editmyinfo

import com.galvalin.baodao.api.CacheManager

internal object ClearCacheAction : ()->Unit{
    override fun invoke() {
        clearCache()
    }

    private fun clearCache() {
        CacheManager.AppSession.clear()
    }

}
