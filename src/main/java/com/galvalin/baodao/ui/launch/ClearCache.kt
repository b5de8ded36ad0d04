/*
 * A no-argument function object that clears CacheManager.AppSession when invoked.
 */
package com.galvalin.baodao.ui.launch

import com.galvalin.baodao.api.CacheManager

object ClearCache:()->Unit {
    override fun invoke() {
        CacheManager.AppSession.clear()
    }
}
