/*
 * Clears the app session cache when invoked; the view delegate installs it as reLogin.
 */
package com.galvalin.baodao.ui.home.filelibrary3

import com.galvalin.baodao.api.CacheManager

internal object ResetDataAction : () -> Unit {
    override fun invoke() {
        CacheManager.AppSession.clear()
    }
}
