/*
 * Speech engine init callback that only logs the code it receives at debug level and takes no
 * other action.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import com.orhanobut.logger.Logger
import com.iflytek.cloud.InitListener

internal object SpeechInitListener : InitListener {
    override fun onInit(code: Int) {
        Logger.d("SpeechRecognizer init() code = " + code)
    }
}
