/*
 * Data-binding adapters for generic views: a throttled click handler built on RxBinding, and
 * setters for visibility and selected state.
 */
package com.galvalin.mvvm.binding

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.BindingAdapter
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter(
        value = ["bind_onClick", "bind_throttleFirst"],
        requireAll = false
    )
    @SuppressLint("CheckResult")
    fun bindThrottledClick(
        view: View,
        listener: ViewClickConsumer,
        throttleFirst: Long?
    ) {
        // Clicks are throttled by bind_throttleFirst milliseconds, 1000 by default
        RxView.clicks(view)
            .throttleFirst(throttleFirst ?: 1000L, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<Any> {
                // The listener receives the bound view, not the click event emitted by RxView.
                listener.accept(view)
            })
    }

    @JvmStatic
    @BindingAdapter(value = ["bind_visibility"])
    fun bindVisibility(view: View, isShow: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["bind_selected"])
    fun bindSelected(view: View, isSelected : Boolean){
        view.isSelected = isSelected
    }
}
