/*
 * Scales the text size an EditText is built with by the stored level, using the same helper as
 * TitleTextView.
 */
package com.galvalin.baodao.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText in the user's text size, scaled as TitleTextView is.
 */
open class TitleEditText : AppCompatEditText {
    constructor(context: Context) : super(context) {
        applyTextSizeSetting()
    }

    /**
     * Scaling runs after super, so the textSize read from the layout attributes is the one
     * multiplied.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyTextSizeSetting()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyTextSizeSetting()
    }
}
