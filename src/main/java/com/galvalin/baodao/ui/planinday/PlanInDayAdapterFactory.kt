/*
 * Builds a new PlanInDayAdapter on each call, so it can serve as a factory function.
 */
package com.galvalin.baodao.ui.planinday

internal object PlanInDayAdapterFactory : () -> PlanInDayAdapter {
    override fun invoke(): PlanInDayAdapter {
        return PlanInDayAdapter()
    }
}
