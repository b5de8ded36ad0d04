/*
 * View holder that carries a data binding whose root is its item view.
 */
package com.galvalin.mvvm.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MVViewHolder<T : ViewDataBinding>(binding: T) : BaseViewHolder(binding.root){
    var dataViewBinding: T = binding
        internal set
    init {
        // Needed because the adapters inflate without a parent: rows fill the width and wrap their
        // height.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    fun setQAdapter(adapter: BaseQuickAdapter<*, *>): BaseViewHolder {
        super.setAdapter(adapter)
        return this
    }

}
