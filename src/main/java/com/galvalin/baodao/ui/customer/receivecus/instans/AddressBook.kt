/*
 * Models one contact entry with empty or zero defaults, exposed as a MultiItemEntity for a
 * multi-type list adapter.
 */
package com.galvalin.baodao.ui.customer.receivecus.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AddressBook(
    var bgColor: String = "",
    var birthday: String = "",
    var birthdayType: Int = 0,
    var headImgUrl: String = "",
    var id: String = "",
    var lunarBirthday: String = "",
    var name: String = "",
    var remark: String = "",
    var sex: Int = 0,
    var transferOrderId: String = ""
) : MultiItemEntity{
    /**
     * Always returns 0, so every entry shares one view type.
     */
    override fun getItemType(): Int {
        return 0
    }
}
