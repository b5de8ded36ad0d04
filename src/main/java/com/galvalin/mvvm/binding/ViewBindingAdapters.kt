package com.galvalin.mvvm.binding

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.BindingAdapter
import b.f.a.c.a_2
import c.a.c0.f_2
import java.util.concurrent.TimeUnit

object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter(
        value = ["bind_onClick", "bind_throttleFirst"],
        requireAll = false
    )
    /**
     * The subscription returned by the click chain is not stored, which is why CheckResult is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    fun bindThrottledClick(
        view: View,
        listener: ViewClickConsumer,
        throttleFirst: Long?
    ) {
        // Clicks are throttled by bind_throttleFirst milliseconds, 1000 by default
        a_2.a(view)
            .b(throttleFirst ?: 1000L, TimeUnit.MILLISECONDS)
            .a(f_2<Any> {
                listener.accept(view)
            })
    }

    @JvmStatic
    @BindingAdapter(value = ["bind_visibility"])
    fun bindVisibility(view: View, isShow: Boolean) {
        // False maps to GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["bind_selected"])
    fun bindSelected(view: View, isSelected : Boolean){
        view.isSelected = isSelected
    }
}
