package com.galvalin.baodao.ui.planinday

import b.g.a.f_2
import io.reactivex.functions.Consumer

/**
 * Error handler that logs only the message and drops the stack trace.
 */
internal object PlanInDayErrorLoggerB0 : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        f_2.c(error.localizedMessage)
    }
}
