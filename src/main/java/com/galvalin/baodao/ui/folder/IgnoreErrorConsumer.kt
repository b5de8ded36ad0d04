/*
 * Accepts any Throwable, including null, and does nothing with it.
 */
package com.galvalin.baodao.ui.folder

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer: Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
    }
}
