/*
 * Binds each OtherTagRsp row into its data-binding layout by handing the item to the generated
 * binding.
 */
package com.galvalin.baodao.ui.report.tagreportdetails

import androidx.databinding.ViewDataBinding

import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterOthertagItemBinding
import com.galvalin.baodao.ui.report.instans.OtherTagRsp
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class OtherTagAdapter :BaseQAdapter<OtherTagRsp>(R.layout.adapter_othertag_item, mutableListOf()) {
    override fun convert(holder: MVViewHolder<ViewDataBinding>?, item: OtherTagRsp?) {
        (holder?.dataViewBinding as AdapterOthertagItemBinding).apply {
            otherTagRsp=item
            // Applies otherTagRsp right away, so a recycled row shows the new item instead of the
            // previous one when it is drawn.
            executePendingBindings()
        }
    }
}
