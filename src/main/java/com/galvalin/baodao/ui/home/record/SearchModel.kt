package com.galvalin.baodao.ui.home.record

import android.animation.ValueAnimator

/**
 * The record page's search state as MainActivity reads it when the keyboard closes: a stopped
 * search keeps player paused.
 */
class SearchModel {
    var stopSearchFlag = false

    val player: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
}
