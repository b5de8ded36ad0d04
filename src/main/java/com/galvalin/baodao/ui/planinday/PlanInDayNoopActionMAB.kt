/*
 * Action that does nothing, for callers that must pass a callback.
 */
package com.galvalin.baodao.ui.planinday

internal object PlanInDayNoopActionMAB : () -> Unit {
    override fun invoke() = Unit
}
