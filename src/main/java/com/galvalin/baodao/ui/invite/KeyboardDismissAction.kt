package com.galvalin.baodao.ui.invite

import com.galvalin.baodao.api.CacheManager

/**
 * Passed where a () -> Unit callback is expected. Invoking it only forwards to
 * CacheManager.AppSession.clear().
 */
object KeyboardDismissAction : () -> Unit {
    fun dismissKeyboard() {
        CacheManager.AppSession.clear()
    }
    
    override fun invoke() {
        dismissKeyboard()
    }
}
