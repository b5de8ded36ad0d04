/*
 * A shared no-argument callback that clears the app session cache when invoked.
 */
package com.galvalin.baodao.ui.filepreview

import com.galvalin.baodao.api.CacheManager

internal object DefaultActionCallback : () -> Unit {
    fun resetState() {
        CacheManager.AppSession.clear()
    }

    override fun invoke() = resetState()
}
