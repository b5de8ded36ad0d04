/*
 * Wraps text as a list entry of view type 7, and showContent is false only for an empty string.
 */
package com.galvalin.baodao.ui.filerecord.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Content(
    var content: String = ""
) : MultiItemEntity {
    override fun getItemType() = 7

    fun showContent(): Boolean {
        return content != ""
    }
}
