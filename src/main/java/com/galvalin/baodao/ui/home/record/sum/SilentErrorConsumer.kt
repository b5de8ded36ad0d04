/*
 * An RxJava error consumer that ignores every throwable it receives.
 */
package com.galvalin.baodao.ui.home.record.sum

import io.reactivex.functions.Consumer

object SilentErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
