package com.galvalin.baodao.ui.editsum.editsumlist

import c.a.c0.f_2

internal object LoadErrorLogger : f_2<Throwable> {
    /**
     * Logs only the message; the stack trace is not recorded.
     */
    override fun accept(t: Throwable) = com.orhanobut.logger.Logger.d(t.localizedMessage)
}
