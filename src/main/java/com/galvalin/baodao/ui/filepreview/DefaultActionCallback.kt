package com.galvalin.baodao.ui.filepreview

import com.galvalin.baodao.api.CacheManager

internal object DefaultActionCallback : () -> Unit {
    fun resetState() {
        CacheManager.AppSession.reset()
    }

    override fun invoke() = resetState()
}
