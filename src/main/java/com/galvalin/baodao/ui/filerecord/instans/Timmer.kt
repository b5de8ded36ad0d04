/*
 * A list entry of view type 0 holding a title and a count label.
 */
package com.galvalin.baodao.ui.filerecord.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Timmer(
    var title: String = "",
    var countStr: String = ""
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
