package com.galvalin.baodao.ui.folder

import b.g.a.f_2
import io.reactivex.functions.Consumer

object LogStringConsumer: Consumer<String> {
    override fun accept(t: String?) {
        // Every emitted string is passed straight to f_2.c, including a null value.
        f_2.c(t)
    }
}
