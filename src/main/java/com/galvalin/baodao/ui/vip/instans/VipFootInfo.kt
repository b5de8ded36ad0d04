/*
 * List item type 3 holding a phone, url, click flag and privileges.
 */
package com.galvalin.baodao.ui.vip.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VipFootInfo(var phone:String,var url:String,var canClick:Boolean = false,var privilege:List<Privilege>):MultiItemEntity{
    override fun getItemType(): Int {
        return 3
    }

    /**
     * The list is indexed directly, so an out-of-range i throws.
     */
    fun getPrivilege(i: Int): Privilege {
        return privilege[i]
    }
}
