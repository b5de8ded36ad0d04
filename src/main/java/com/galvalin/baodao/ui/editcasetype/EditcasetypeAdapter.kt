/*
 * Binds each DatumFileTypeVOS row and reports button taps and focus changes through three optional
 * callbacks, each given the row's index in the data list.
 */
package com.galvalin.baodao.ui.editcasetype

import androidx.databinding.ViewDataBinding

import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterEditcasetypeItemBinding
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class EditcasetypeAdapter : BaseQAdapter<DatumFileTypeVOS>(R.layout.adapter_editcasetype_item, arrayListOf()) {

    var lossfoucs: ((DatumFileTypeVOS, Int) -> Unit)? = null
    var rename: ((data: DatumFileTypeVOS, type: Int, position: Int) -> Unit)? = null
    var delete: ((data: DatumFileTypeVOS, position: Int) -> Unit)? = null

    /**
     * Positions passed out are layout position minus header count, so with one header the first
     * data row, at layout position 1, reports 0.
     */
    override fun convert(c: MVViewHolder<ViewDataBinding>?, b: DatumFileTypeVOS?) {
        val binding = c?.dataViewBinding as AdapterEditcasetypeItemBinding
        binding.datum = b
        binding.executePendingBindings()
        // Only rows in edit mode take focus, put the cursor after their text and get the listener
        // that fires lossfoucs on every focus change, gained or lost.
        if (b?.isEdit!!) {
            binding.etNewName.requestFocus()
            binding.etNewName.setSelection(binding.etNewName.text.toString().length)
            binding.etNewName.setOnFocusChangeListener { view, z -> lossfoucs?.invoke(b, c.layoutPosition - headerLayoutCount) }
        }
        // rename codes: 0 when not editing; 2 (first button) or 1 (second button) while editing
        binding.firstButton.click {
            if(b?.isEdit!!){
                rename?.invoke(b, 2, c.layoutPosition - headerLayoutCount)
            }else{
                rename?.invoke(b, 0, c.layoutPosition - headerLayoutCount)
            }
        }
        // Outside edit mode this button deletes the row rather than renaming it.
        binding.secondButton.click {
            if (b?.isEdit!!) {
                rename?.invoke(b, 1, c.layoutPosition - headerLayoutCount)
            } else {
                delete?.invoke(b, c.layoutPosition - headerLayoutCount)
            }
        }
    }
}
