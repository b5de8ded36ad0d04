package com.galvalin.baodao.ui.editsum.editsumlist

import b.g.a.f_2
import com.iflytek.cloud.InitListener

internal object SpeechInitListener : InitListener {
    override fun onInit(code: Int) {
        // Only logs the code; a failing init code gets no other handling.
        f_2.c("SpeechRecognizer init() code = " + code)
    }
}
