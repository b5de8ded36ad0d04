/*
 * Parcelable contact record for an indexed contact list: name is the index key read and written
 * through IndexableEntity, and the pinyin handed to setFieldPinyinIndexBy is kept in pinyin.
 */
package com.galvalin.baodao.ui.customer.customerlist.instans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import me.yokeyword.indexablerv.IndexableEntity

@Parcelize
data class Customer(
    var bgColor: String = "",
    var birthday: String = "",
    var birthdayType: Int = 0,
    var headImgUrl: String = "",
    var id: String = "",
    var lunarBirthday: String = "",
    var name: String = "",
    var phone: String = "",
    var pingyinName: String = "",
    var remark: String = "",//备注
    var sex: Int = 0,
    var pinyin: String = "",
    var isCheck: Boolean = false
):IndexableEntity,Parcelable {
    override fun getFieldIndexBy(): String {
        return name
    }

    /**
     * A null value becomes the text "null" through toString(), not an empty name.
     */
    override fun setFieldIndexBy(value: String?) {
        name = value.toString()
    }

    override fun setFieldPinyinIndexBy(value: String?) {
        pinyin = value.toString()
    }
}
