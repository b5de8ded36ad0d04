package com.galvalin.baodao.ui.folder

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

object LogStringConsumer: Consumer<String> {
    override fun accept(t: String?) {
        // Every emitted string is passed straight to Logger.d, including a null value.
        Logger.d(t)
    }
}
