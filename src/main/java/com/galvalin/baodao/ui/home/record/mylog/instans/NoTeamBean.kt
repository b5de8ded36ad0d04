/*
 * A list item of view type 4 that holds a drawable resource id, which defaults to log_btn_color.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R

data class NoTeamBean(var img: Int = R.drawable.log_btn_color) : MultiItemEntity {
    override fun getItemType(): Int {
        return 4
    }
}
