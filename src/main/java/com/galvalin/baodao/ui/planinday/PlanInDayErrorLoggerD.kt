/*
 * Rx error handler that logs the throwable's localized message at debug level.
 */
package com.galvalin.baodao.ui.planinday

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

internal object PlanInDayErrorLoggerD : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.d(error.localizedMessage)
    }
}
