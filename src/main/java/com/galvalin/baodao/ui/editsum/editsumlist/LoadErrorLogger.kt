/*
 * Error consumer that logs a load failure's localized message at debug level.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import io.reactivex.functions.Consumer

internal object LoadErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = com.orhanobut.logger.Logger.d(t.localizedMessage)
}
