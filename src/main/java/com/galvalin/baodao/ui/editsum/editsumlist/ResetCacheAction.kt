/*
 * When invoked, clears the app session held in CacheManager.AppSession.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import com.galvalin.baodao.api.CacheManager

internal object ResetCacheAction : () -> Unit {
    override fun invoke() {
        CacheManager.AppSession.clear()
    }
}
