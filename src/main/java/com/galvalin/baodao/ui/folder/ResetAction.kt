/*
 * Invoking it clears the cached session held in CacheManager.AppSession.
 */
package com.galvalin.baodao.ui.folder

import com.galvalin.baodao.api.CacheManager

object ResetAction: () -> Unit {
    override fun invoke() {
        runAction()
    }

    private fun runAction() {
        CacheManager.AppSession.clear()
    }
}
