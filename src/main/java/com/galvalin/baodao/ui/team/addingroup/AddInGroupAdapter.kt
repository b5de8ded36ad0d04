/*
 * Renders Member_InsF rows for group selection. Each row binds its member, shows ic_check_on or
 * ic_check_off from isChecked, and reports clicks on iconDivider through check.
 */
package com.galvalin.baodao.ui.team.addingroup

import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterAddingrouoItemBinding
import com.galvalin.baodao.ui.team.instans.Member_InsF
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class AddInGroupAdapter :BaseQAdapter<Member_InsF>(R.layout.adapter_addingrouo_item, arrayListOf()){
    var check:((Int)->Unit)?=null
    override fun convert(b: MVViewHolder<ViewDataBinding>?, f: Member_InsF?) {
        var binding = b?.dataViewBinding as AdapterAddingrouoItemBinding
        binding.setMember(f as Member_InsF)
        binding?.executePendingBindings()
        binding.iconDivider.click{
            // Subtracts the header count so the index matches the data list; with one header, the
            // row at layout position 3 reports 2.
            check?.invoke(b!!.layoutPosition - headerLayoutCount)
        }
        // The icon is set on every bind, so a recycled row never keeps the previous member's
        // state.
        if(f.isChecked){
            binding.iconImage.setImageResource(R.drawable.ic_check_on)
        }else{
            binding.iconImage.setImageResource(R.drawable.ic_check_off)
        }
    }

}
