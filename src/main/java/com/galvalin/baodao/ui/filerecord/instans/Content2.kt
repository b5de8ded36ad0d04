/*
 * Has the same shape as Content but reports view type 8, so its rows can use their own layout.
 */
package com.galvalin.baodao.ui.filerecord.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Content2(
    var content: String = ""
) : MultiItemEntity {
    override fun getItemType() = 8

    fun showContent(): Boolean {
        return content != ""
    }
}
