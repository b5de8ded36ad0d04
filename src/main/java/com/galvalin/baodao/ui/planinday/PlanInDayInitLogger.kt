package com.galvalin.baodao.ui.planinday

import b.g.a.f_2
import com.iflytek.cloud.InitListener

/**
 * Only logs the speech recognizer init code; nothing here reacts to failure.
 */
internal object PlanInDayInitLogger : InitListener {
    override fun onInit(code: Int) {
        f_2.c("SpeechRecognizer init() code = $code")
    }
}
