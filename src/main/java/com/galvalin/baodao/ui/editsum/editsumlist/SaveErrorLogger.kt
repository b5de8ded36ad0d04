/*
 * RxJava error consumer that logs the throwable's localized message at debug level.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import io.reactivex.functions.Consumer

internal object SaveErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        com.orhanobut.logger.Logger.d(t.localizedMessage)
    }

}
