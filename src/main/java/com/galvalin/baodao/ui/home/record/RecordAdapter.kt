/*
 * Shows Fragment items in item_record_fragment rows. Each time a row is bound, it begins a
 * transaction on the MainActivity fragment manager and adds that fragment into fl_body.
 */
package com.galvalin.baodao.ui.home.record

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.home.MainActivity

class RecordAdapter(
    list: MutableList<Fragment>?,
    var activity: MainActivity
) : BaseQuickAdapter<Fragment, BaseViewHolder>(R.layout.item_record_fragment, list) {
    override fun convert(holder: BaseViewHolder?, fragment: Fragment?) {
        val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        // fragment!! throws NullPointerException if the bound item is null.
        transaction.add(R.id.fl_body,fragment!!)
    }
}
