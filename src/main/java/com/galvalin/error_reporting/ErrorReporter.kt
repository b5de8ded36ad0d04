package com.galvalin.error_reporting

import com.orhanobut.logger.Logger

/**
 * Reports an error payload (the JSON of an ErrorTDO). No reporting host is known, so the report
 * goes to the app's log.
 */
object ErrorReporter {
    @JvmStatic
    fun report(json: String) {
        Logger.e(json)
    }
}
