/*
 * Speech recognizer init callback that logs the returned status code at debug level.
 */
package com.galvalin.baodao.ui.planinday

import com.orhanobut.logger.Logger
import com.iflytek.cloud.InitListener

internal object PlanInDayInitLogger : InitListener {
    override fun onInit(code: Int) {
        Logger.d("SpeechRecognizer init() code = $code")
    }
}
