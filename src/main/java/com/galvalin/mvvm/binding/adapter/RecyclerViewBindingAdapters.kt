/*
 * Data-binding adapters that set a RecyclerView's layout manager and adapter from layout
 * expressions.
 */
package com.galvalin.mvvm.binding.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewBindingAdapters {
    @JvmStatic
    @BindingAdapter("bind_layoutManager")
    fun bindLayoutManager(
        view: RecyclerView,
        layoutManager: RecyclerView.LayoutManager?
    ) {
        // A null layout manager leaves the current one in place rather than clearing it.
        layoutManager?.apply { view.layoutManager = layoutManager }
    }

    @JvmStatic
    @BindingAdapter("bind_adapter")
    fun bindAdapter(
        view: RecyclerView,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
    ) {
        // Likewise, a null adapter keeps whatever adapter is already set.
        adapter?.apply { view.adapter = adapter }
    }
}
