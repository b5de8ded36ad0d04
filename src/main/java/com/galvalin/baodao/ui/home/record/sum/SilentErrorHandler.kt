/*
 * Error consumer for RxJava streams that does nothing with the throwable.
 */
package com.galvalin.baodao.ui.home.record.sum

import io.reactivex.functions.Consumer

object SilentErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
}
