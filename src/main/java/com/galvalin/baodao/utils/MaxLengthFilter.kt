package com.galvalin.baodao.utils

import android.text.InputFilter

/**
 * Keeps an input to at most max characters, cutting what is typed or pasted past it.
 */
class MaxLengthFilter(max: Int) : InputFilter.LengthFilter(max)
