/*
 * Declares data-binding adapters so that layout attributes such as bind_progress can configure
 * views: a refresh layout's loading behaviour and listeners, an EditText's length limit and two
 * progress widgets. Each adapter is a top-level function that data binding calls with the bound
 * expression's value.
 */
package com.galvalin.baodao.binding

import android.animation.ValueAnimator
import android.widget.EditText

import androidx.databinding.BindingAdapter

import com.github.lzyzsd.circleprogress.ArcProgress
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.galvalin.baodao.utils.MaxLengthFilter
import com.timqi.sectorprogressview.ColorfulRingProgressView

@BindingAdapter("bind_enableloadmore")
fun setEnableLoadMore(view: SmartRefreshLayout, b: Boolean) {
    // Turning on load-more also enables automatic loading at the end of the list, and false
    // disables both.
    view.setEnableLoadMore(b)
    view.setEnableAutoLoadMore(b)
}
@BindingAdapter("bind_loadmorelistener")
fun setLoadMoreListener(view: SmartRefreshLayout, listener: OnLoadMoreListener) {
    view.setOnLoadMoreListener(listener)
}
@BindingAdapter("bind_refreshlistener")
fun setRefreshListener(view: SmartRefreshLayout, listener: OnRefreshListener) {
    view.setOnRefreshListener(listener)
}
@BindingAdapter("bind_maxcounts")
fun setMaxCounts(view: EditText, counts: Int) {
    // Replaces all existing input filters with a single MaxLengthFilter for the given count.
    view.setFilters(arrayOf(MaxLengthFilter(counts)))
}
@BindingAdapter("bind_progress")
fun setProgress(view: ArcProgress, counts: Int) {
    view.setProgress(counts)
}
@BindingAdapter("bind_percent")
fun setPercent(view: ColorfulRingProgressView, counts: Int) {
    // Each call animates from 0 upward, so counts 75 sweeps the ring from 0 to 75.0 over 700 ms
    // rather than from its previous value.
    val valueAnimator = ValueAnimator.ofFloat(0f,counts.toFloat())
    valueAnimator.duration = 700
    valueAnimator.addUpdateListener { animation ->
        val value = animation.animatedValue as Float
       view.setPercent(value)
    }
    valueAnimator.start()

}
