/*
 * Wraps a list of people as one multi-type adapter row with item type 3.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PersonGroup(
        var list:List<Person>
) : MultiItemEntity{
    override fun getItemType(): Int = 3
}
