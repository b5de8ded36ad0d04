/*
 * Turns text-change events into strings for the fragment's search field watcher.
 */
package com.galvalin.baodao.ui.home.filelibrary3

import io.reactivex.functions.Function

internal object TextToStringMapper : Function<CharSequence, String> {
    override fun apply(t: CharSequence): String = t.toString()
}
