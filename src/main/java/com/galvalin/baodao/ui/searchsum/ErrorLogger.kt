/*
 * Logs an RxJava stream error's localized message at debug level and nothing else.
 */
package com.galvalin.baodao.ui.searchsum

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.d(t.localizedMessage)
    }
}
