/*
 * Adapter for lists with several item types: subclasses register one layout resource per type,
 * each item reports its own type, and a view holder is built by inflating that type's data binding
 * layout. Call addItemType or setDefaultViewTypeLayout before any view is created, because the
 * layout lookup dereferences the map without a null check.
 */
package com.galvalin.mvvm.adapter

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BaseMQAdapter<T : MultiItemEntity> : BaseQAdapter<T>(null) {
    private var layouts: SparseIntArray? = null
    private val DEFAULT_VIEW_TYPE = -0xff
    val TYPE_NOT_FOUND = -404
    private fun getLayoutId(viewType: Int): Int {
        // An unregistered type yields TYPE_NOT_FOUND instead of a layout id.
        return layouts!![viewType, TYPE_NOT_FOUND]
    }
    /**
     * 绑定 ViewType 和 布局文件的关系
     */
    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        // Registering the same type again replaces its earlier layout.
        if (layouts == null) {
            layouts = SparseIntArray()
        }
        layouts!!.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int {
        val `object` = mData[position]
        // Items that do not implement MultiItemEntity get the default type, whose layout is set
        // through setDefaultViewTypeLayout.
        return if (`object` is MultiItemEntity) {
            `object`.getItemType()
        } else DEFAULT_VIEW_TYPE
    }

    /**
     * Set a default layoutId.
     */
    protected fun setDefaultViewTypeLayout(@LayoutRes layoutResId: Int) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MVViewHolder<ViewDataBinding> {
        val holder: MVViewHolder<ViewDataBinding> = this.createBaseViewHolder(parent, getLayoutId(viewType))
        return holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MVViewHolder<ViewDataBinding> {
        var vh: MVViewHolder<ViewDataBinding>
        // The library's header, loading, footer and empty types keep their base holders. This
        // override replaces BaseQAdapter's single-layout inflation for every other type.
        if (viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter.LOADING_VIEW || viewType == BaseQuickAdapter.FOOTER_VIEW || viewType == BaseQuickAdapter.EMPTY_VIEW) {
            vh = super.onCreateViewHolder(parent, viewType)
        } else {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(viewType), null, false)
            binding.executePendingBindings()
            vh = MVViewHolder(binding)
            vh.setQAdapter(this)
        }
        return vh
    }
}
