package com.galvalin.baodao.customview

import android.content.Context
import android.util.AttributeSet

/**
 * The content editor of a summary row: a TitleEditText (the user's text size).
 */
class TextEditTextView : TitleEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
