package com.galvalin.baodao.ui.invite

import com.galvalin.baodao.api.CacheManager

/**
 * Passed where a () -> Unit callback is expected. Invoking it only forwards to
 * CacheManager.AppSession.onCallback().
 */
object KeyboardDismissAction : () -> Unit {
    fun dismissKeyboard() {
        CacheManager.AppSession.onCallback()
    }
    
    override fun invoke() {
        dismissKeyboard()
    }
}
