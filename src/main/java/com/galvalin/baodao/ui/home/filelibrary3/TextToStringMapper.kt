package com.galvalin.baodao.ui.home.filelibrary3

import c.a.c0.i_2

/**
 * Maps emitted text to a String so subscribers receive plain strings.
 */
internal object TextToStringMapper : i_2<CharSequence, String> {
    override fun apply(t: CharSequence): String = t.toString()
}
