package com.galvalin.baodao.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that turns one item a swipe, like a ViewPager: when it comes on screen without a
 * snap helper of the caller's, it attaches a PagerSnapHelper.
 */
class RecyclerViewViewPager : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (onFlingListener == null) PagerSnapHelper().attachToRecyclerView(this)
    }
}
