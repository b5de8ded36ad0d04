/*
 * A string callback that ignores its value, for script calls whose result is unused.
 */
package com.galvalin.baodao.ui.filepreview

import com.tencent.smtt.sdk.ValueCallback

internal class EmptyValueCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {

    }
}
