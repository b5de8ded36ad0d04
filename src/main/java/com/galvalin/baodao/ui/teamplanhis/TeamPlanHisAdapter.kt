/*
 * Binds each team plan Data item to a list row: the creation date, the content, the users joined
 * as @-prefixed names, and an arrow that toggles a second name view. Expansion state lives in each
 * item's open flag, which is flipped by the onOpen callback the activity supplies.
 */
package com.galvalin.baodao.ui.teamplanhis

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.teamplanhis.instans.Data
import com.galvalin.baodao.ui.teamplanhis.instans.TeamPlanHisRsp
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.click
import java.util.Date

class TeamPlanHisAdapter(val onOpen: (Data) -> Unit, val bean: TeamPlanHisRsp, layoutResId: Int, data: List<Data>) : BaseQuickAdapter<Data, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: Data) {
        helper?.getView<TextView>(R.id.time)?.text = VeDate.getStringDate(
                Date(item.createTime),
                "yyyy.MM.dd"
        )
        helper?.getView<TextView>(R.id.content)?.text = item.content
        val selectedUserNameSb = StringBuffer()
        // Commas go only between names, so users A and B give @A,@B with no trailing comma, and no
        // users give an empty string.
        item.users.forEachIndexed { index, s ->
            selectedUserNameSb.append("@" + s.name)
            if ((index) < (item.users.size - 1)) {
                selectedUserNameSb.append(",")
            }
        }
        helper?.getView<TextView>(R.id.name)?.text = selectedUserNameSb.toString()
        helper?.getView<TextView>(R.id.name1)?.text = selectedUserNameSb.toString()
        helper?.getView<ImageView>(R.id.arrow)?.click {
            onOpen(item)
        }
        helper?.getView<TextView>(R.id.name1)?.visibility = if ( item.open)View.VISIBLE else View.GONE
        helper?.getView<ImageView>(R.id.arrow)?.isSelected = item.open
    }
}
