/*
 * Filter values shown as a row of item type 4 in a multi-type list.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FilterBean(
    var caseType: String = "",
    var time: String = "",
    var key: String = ""
) : MultiItemEntity {
    /**
     * Every hyphen becomes a dot, so 1-2-3 gives 1.2.3.
     */
    val timeStr: String
        get() = time.replace("-", ".")

    override fun getItemType(): Int = 4

}
