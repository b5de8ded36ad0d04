/*
 * Binds each InfoBean to one item_team_info row: its content goes into tvInfo, and the ivMore icon
 * is shown for every item except those of type 3.
 */
package com.galvalin.baodao.ui.sendteamplan

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.sendteamplan.instans.InfoBean

import java.util.ArrayList

class InfoAdapter : BaseQuickAdapter<InfoBean, BaseViewHolder>(R.layout.item_team_info, ArrayList()) {
    override fun convert(holder: BaseViewHolder?, item: InfoBean?) {
        holder?.getView<TextView>(R.id.tvInfo)?.text = item?.content
        // A null item yields a null type, which is not 3, so the icon stays visible; only an item
        // whose type is exactly 3 hides it.
        holder?.getView<ImageView>(R.id.ivMore)?.visibility = if (item?.type == 3) View.GONE else View.VISIBLE
    }
}
