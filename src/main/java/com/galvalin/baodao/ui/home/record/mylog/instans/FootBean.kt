/*
 * A list item of type 5 that carries only an icon resource id, defaulting to ic_log_foot.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R

data class FootBean(
        // 图标资源id
        var img : Int = R.drawable.ic_log_foot
) : MultiItemEntity {
    override fun getItemType(): Int {
        return 5
    }
}
