/*
 * List item type 1 holding a member's name, avatar and vip state, with a default background and
 * avatar drawable.
 */
package com.galvalin.baodao.ui.vip.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R

data class VipInfo(var name:String,var headImg:String,var isVip:Boolean,var vipEndTime:String,var bg:Int = R.drawable.ic_bg_vip,var defaultAvatar:Int = R.drawable.icon_default_head):MultiItemEntity{
    override fun getItemType(): Int {
        return 1
    }

    /**
     * Members see vipEndTime plus the expiry suffix, so "X" gives "X到期"; non-members see a prompt
     * to open membership.
     */
    fun vipEndTimeStr()=if(isVip)"${vipEndTime}到期" else "立即开通，尽享权益"

}
