package com.galvalin.baodao.customview

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that takes no blanks (codes, names, search keys): spaces typed or pasted are
 * dropped. The filters set in the layout (maxLength) stay.
 */
class SpaceEditText : AppCompatEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        filters = filters + InputFilter { source, start, end, _, _, _ ->
            val text = source.subSequence(start, end)
            if (text.any { it.isWhitespace() }) text.filterNot { it.isWhitespace() } else null
        }
    }
}
