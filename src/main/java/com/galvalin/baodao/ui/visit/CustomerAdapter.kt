/*
 * Binds each Customer3 item into a list row and forwards taps on the row's visit text to the
 * optional check callback.
 */
package com.galvalin.baodao.ui.visit

import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterCusinvisitItemBinding
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class CustomerAdapter :
    BaseQAdapter<Customer3>(R.layout.adapter_cusinvisit_item, mutableListOf()) {

    /**
     * Assigned by the owner of the adapter; while it is null, taps on the visit text do nothing.
     */
    var check: ((Customer3) -> Unit)? = null


    override fun convert(holder: MVViewHolder<ViewDataBinding>?, item: Customer3?) {
        (holder?.dataViewBinding as AdapterCusinvisitItemBinding).run {

            setCustomer(item)
            // Applies the new item right away instead of on the next frame, so a reused row does
            // not show the previous item.
            executePendingBindings()

            visitText.click {
                // Null items are skipped because the callback takes a non-null Customer3.
                if (item != null) {
                    check?.invoke(item)
                }
            }
        }
    }
}
