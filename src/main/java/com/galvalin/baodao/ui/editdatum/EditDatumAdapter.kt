/*
 * Binds TeamDatumRsp rows and reports user actions through three optional callbacks. Each row's
 * two buttons change meaning with the item's isEdit flag. Every position passed out is
 * layoutPosition minus headerLayoutCount, so it indexes the data list rather than the adapter
 * rows.
 */
package com.galvalin.baodao.ui.editdatum

import android.view.View
import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterEditdatumItemBinding
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumRsp
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class EditDatumAdapter : BaseQAdapter<TeamDatumRsp>(R.layout.adapter_editdatum_item, arrayListOf()) {
    /**
     * The Int code is 0 for the first button when not editing, 2 for the first button while
     * editing, and 1 for the second button while editing; the last Int is the data position.
     */
    var rename: ((TeamDatumRsp, Int, Int) -> Unit)? = null
    var delete: ((TeamDatumRsp, Int) -> Unit)? = null
    var lossfoucs: ((TeamDatumRsp, Int) -> Unit)? = null
    override fun convert(holder: MVViewHolder<ViewDataBinding>?, item: TeamDatumRsp?) {
        val binding = holder?.dataViewBinding as AdapterEditdatumItemBinding
        binding.setDatum(item)
        binding.executePendingBindings()
        // The !! throws if item or its isEdit flag is null.
        if (item?.isEdit!!) {
            binding.etNewName.requestFocus()
            // Puts the cursor after the last character of the current name.
            binding.etNewName.setSelection(binding.etNewName.text.toString().length)
            // hasFocus is not checked, so lossfoucs runs on every focus change of the field, both
            // gaining and losing.
            binding.etNewName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                lossfoucs?.invoke(item, holder.layoutPosition - headerLayoutCount)
            }
        }
        // The position is read when the click happens, not at bind time, so it follows any row
        // moves made since binding.
        binding.firstButton.click {
            if (item?.isEdit!!) {
                rename?.invoke(item, 2, holder.layoutPosition - headerLayoutCount)
            } else {
                rename?.invoke(item, 0, holder.layoutPosition - headerLayoutCount)
            }
        }
        binding.secondButton.click {
            if (item?.isEdit!!) {
                rename?.invoke(item, 1, holder.layoutPosition - headerLayoutCount)
            } else {
                delete?.invoke(item, holder.layoutPosition - headerLayoutCount)
            }
        }
    }
}
