/*
 * Binds tag items of two layouts in a list and reports taps to caller-set callbacks. View type 0
 * supports taps only. View type 1 supports taps and long presses, and a long press also reports
 * the item's position.
 */
package com.galvalin.baodao.ui.editsum

import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.databinding.AdapterAddtagItem0Binding
import com.galvalin.baodao.databinding.AdapterAddtagItem1Binding
import com.galvalin.baodao.ui.editsum.instans.TagRsp
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class TagsAdapter : BaseMQAdapter<TagRsp>() {


    init {
        addItemType(0, com.galvalin.baodao.R.layout.adapter_addtag_item_0)
        addItemType(1, com.galvalin.baodao.R.layout.adapter_addtag_item_1)
    }

    /**
     * Both callbacks start as null, so until a caller sets them, taps and long presses do nothing.
     */
    var click: ((TagRsp) -> Unit)? = null
    var longClick: ((TagRsp, Int) -> Unit)? = null

    override fun convert(c: MVViewHolder<ViewDataBinding>?, b: TagRsp?) {
        // A null holder, or a view type other than 0 or 1, leaves the row unbound and without
        // listeners.
        when (c?.itemViewType) {
            0 -> {
                val binding = c?.dataViewBinding as AdapterAddtagItem0Binding
                binding.tagRsp = b
                binding.executePendingBindings()
                binding.container.click {
                    b?.let { click?.invoke(it) }
                }
            }
            1 -> {
                val binding = c?.dataViewBinding as AdapterAddtagItem1Binding
                binding.tagRsp = b
                binding.executePendingBindings()
                binding.frameLayout.click {
                    b?.let { click?.invoke(it) }
                }

                binding.frameLayout.setOnLongClickListener {
                    b?.let {
                        // The position excludes header rows. For example, layoutPosition 3 with
                        // one header gives 2, the index in the data list.
                        longClick?.invoke(it, c!!.layoutPosition - headerLayoutCount)
                    }
                    // Returning true consumes the long press, so the plain tap handler does not
                    // also fire.
                    true
                }
            }
        }

    }
}
