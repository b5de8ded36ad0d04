/*
 * Holds one entry of the birthday list. Every property has a default, so the class can be built
 * with no arguments. It implements MultiItemEntity, which lets a multi-type list adapter choose
 * its layout.
 */
package com.galvalin.baodao.ui.message.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R

data class Birthday(
    var age: Int = 0,
    var bgColor: String = "",
    var birthday : String = "",
    var birthdayType : Int = 0,
    var headImgUrl : String = "",
    var id :String = "",
    var lunarBirthday : String = "",
    var name: String = "",
    var phone: String = "",
    var pingyinName: String = "",
    var defaultAvatar: Int = R.drawable.peoplevavatesquart
):MultiItemEntity{
    /**
     * Always returns type 3, which a MultiItemEntity adapter uses to pick this entry's layout.
     */
    override fun getItemType(): Int {
        return 3
    }
}
