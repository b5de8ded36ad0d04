/*
 * Binds each UserBaseInfoVOS row and forwards taps on its action view to setAdmin and long presses
 * on pv to longClick. Both get the layout position minus headerLayoutCount, so with one header,
 * layout position 3 arrives as index 2.
 */
package com.galvalin.baodao.ui.groupmanagement

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterGruoppersonsItemBinding
import com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import org.jetbrains.anko.sdk27.coroutines.onLongClick

class PersonsAdapter : BaseQAdapter<UserBaseInfoVOS>(R.layout.adapter_gruoppersons_item, ArrayList()) {
    /**
     * A tap does nothing while this or the bound item is null.
     */
    var setAdmin: ((Int, UserBaseInfoVOS) -> Unit)? = null

    override fun convert(helper: MVViewHolder<ViewDataBinding>?, item: UserBaseInfoVOS?) {
        (helper?.dataViewBinding as AdapterGruoppersonsItemBinding).let {
            it.userInfo = item
            it.executePendingBindings()
            it.actionView.click { item?.let { setAdmin?.invoke(helper.layoutPosition - headerLayoutCount, it) } }
            helper.getView<ConstraintLayout>(R.id.pv).onLongClick {
                longClick(helper.layoutPosition - headerLayoutCount, helper.getView(R.id.content))
            }
        }
    }

    var delete: ((Int, UserBaseInfoVOS) -> Unit)? = null

    /**
     * Must be assigned before any long press, since reading an unset lateinit throws.
     */
    lateinit var longClick: (Int, View) -> Unit
}
