package com.galvalin.baodao.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.mmkv.MMKV

/**
 * A TextView in the user's text size: the size it is created with is scaled by the level chosen
 * in TextSizeSetActivity (MMKV "textsize": 1 standard, 2 large, 3 larger). Sizes set later are
 * taken as they are.
 */
open class TitleTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        applyTextSizeSetting()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyTextSizeSetting()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyTextSizeSetting()
    }
}

/** Scales this view's text size by the stored "textsize" level. */
internal fun TextView.applyTextSizeSetting() {
    val scale = when (MMKV.defaultMMKV().decodeInt("textsize", 1)) {
        2 -> 1.15f
        3 -> 1.3f
        else -> 1f
    }
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale)
}
