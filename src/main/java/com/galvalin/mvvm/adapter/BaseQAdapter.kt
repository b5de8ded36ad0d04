/*
 * Adapter base for a single item layout that builds each ordinary row as a data binding view
 * holder. The constructors pass the layout id and initial data to the library adapter.
 * onCreateViewHolder then inflates that layout for every non-special view type and links the
 * holder back to this adapter.
 */
package com.galvalin.mvvm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 *
 * 功能描述：适用于单种ViewHolder的MVVM的Adapter
 *
 */
abstract class BaseQAdapter<T> : BaseQuickAdapter<T, MVViewHolder<ViewDataBinding>> {
    /**
     * 开放子类初始化
     * @param layoutResId Int
     * @param data List<T>?
     */
    constructor(layoutResId: Int, data: List<T>?) : super(layoutResId, data)
    /**
     * 开放子类初始化
     * @param data List<T>?
     */
    constructor(data: List<T>?) : super(data)
    /**
     * 开放子类初始化
     * @param layoutResId Int
     */
    constructor(layoutResId: Int) : super(layoutResId)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MVViewHolder<ViewDataBinding> {
        var baseViewHolder: MVViewHolder<ViewDataBinding>
        // Empty, header, footer and loading types keep the library's own holders.
        if (viewType == BaseQuickAdapter.EMPTY_VIEW || viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter.FOOTER_VIEW || viewType == BaseQuickAdapter.LOADING_VIEW) {
            baseViewHolder = super.onCreateViewHolder(parent, viewType)
        } else {
            // The layout is inflated without a parent, so MVViewHolder sets its layout parameters
            // afterwards.
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), this.mLayoutResId, null, false)
            binding.executePendingBindings()
            baseViewHolder = MVViewHolder(binding)
            baseViewHolder.setQAdapter(this)
        }
        return baseViewHolder
    }
}
