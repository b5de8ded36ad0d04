package com.galvalin.baodao.ui.addcasetype

import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterNotypefileItemBinding
import com.galvalin.baodao.ui.addcasetype.instans.NoTypeFile
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class NoTypeFileAdapter : BaseQAdapter<NoTypeFile>(R.layout.adapter_notypefile_item, arrayListOf()) {


    /**
     * Must be set before any row is clicked; the view model assigns it in onCreate.
     */
    lateinit var check : (bean : NoTypeFile, position : Int) -> Unit

    override fun convert(holder: MVViewHolder<ViewDataBinding>?, item: NoTypeFile?) {
        val binding = holder?.dataViewBinding as AdapterNotypefileItemBinding
        binding.notypeFile = item as NoTypeFile
        binding.executePendingBindings()

        binding.divider.click {
            // Header rows are subtracted so the position indexes the data list, e.g. with one
            // header, layout position 3 is item 2.
            check.invoke(item,holder!!.layoutPosition - headerLayoutCount)
        }
    }
}
