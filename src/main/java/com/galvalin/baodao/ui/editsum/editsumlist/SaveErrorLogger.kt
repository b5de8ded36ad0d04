package com.galvalin.baodao.ui.editsum.editsumlist

import c.a.c0.f_2

internal object SaveErrorLogger : f_2<Throwable> {
    override fun accept(t: Throwable) {
        // Logs only the message; the stack trace is not recorded.
        com.orhanobut.logger.Logger.d(t.localizedMessage)
    }

}
