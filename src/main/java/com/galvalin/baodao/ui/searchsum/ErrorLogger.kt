package com.galvalin.baodao.ui.searchsum

import b.g.a.f_2
import io.reactivex.functions.Consumer

/**
 * Unlike the ErrorToast consumers, this shows nothing to the user.
 */
object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        f_2.c(t.localizedMessage)
    }
}
