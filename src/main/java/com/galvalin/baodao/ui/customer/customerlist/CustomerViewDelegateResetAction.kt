/*
 * Clears the app session cache when run as the customer screen's re-login action.
 */
package com.galvalin.baodao.ui.customer.customerlist

import com.galvalin.baodao.api.CacheManager

internal object CustomerViewDelegateResetAction : () -> Unit {
    override fun invoke() {
        CacheManager.AppSession.clear()
    }
}
