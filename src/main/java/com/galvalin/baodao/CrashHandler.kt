package com.galvalin.baodao

import android.content.Context
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.tencent.mmkv.MMKV
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Reports an uncaught exception with its stack trace, then hands it to the handler that was in
 * place before init.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private var previous: Thread.UncaughtExceptionHandler? = null
    private var initialised = false

    fun init(context: Context) {
        // Once per process: a later init (a new Application in the same process) would find a
        // handler that already hands crashes back to this one, and the two would call each other.
        if (initialised) return
        initialised = true
        previous = Thread.getDefaultUncaughtExceptionHandler()?.takeIf { it !== this }
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        val trace = StringWriter().also { e.printStackTrace(PrintWriter(it)) }.toString()
        val userId = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id
        ErrorReporter.report(GsonUtil.toJson(ErrorTDO(trace, "" + userId)))
        previous?.uncaughtException(thread, e)
    }

    companion object {
        private val instance = CrashHandler()

        @JvmStatic
        fun getInstance(): CrashHandler = instance
    }
}
