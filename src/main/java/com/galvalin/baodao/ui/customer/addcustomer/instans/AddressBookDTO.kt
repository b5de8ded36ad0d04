/*
 * Holds one address-book contact and turns its coded birthday, sex, age and role fields into
 * display strings.
 */
package com.galvalin.baodao.ui.customer.addcustomer.instans

import com.galvalin.baodao.R
import com.galvalin.baodao.utils.VeDate

data class AddressBookDTO(
    var age: Int = 0,
    var bgColor: String = "",
    var birthday: String = "",
    var birthdayType: Int = 0,
    var channel: String = "",
    var city: String = "",
    var headImgUrl: String = "",
    var hobby: String = "",
    var homeAddress: String = "",
    var id: String = "",
    var idcard: String = "",
    var job: String = "",
    var lunarBirthday: String = "",
    var name: String = "",
    var phone: String = "",
    var province: String = "",
    var remark: String = "",
    var roleObj: Int = 0,
    var sex: Int = 0,
    var wechat: String = ""
) {
    /**
     * This is set once, when the object is built. Type 1 reformats `birthday` through `VeDate`,
     * type 2 uses `lunarBirthday` as it is, and any other type gives an empty string. Later edits
     * to these fields do not update it, and neither do the other derived strings below.
     */
    var birthdayStr: String? = when (birthdayType) {
        1 -> {
            VeDate.getStringDate(VeDate.parse(birthday), "yyyy年MM月dd日")
        }
        2 -> {
            lunarBirthday
        }
        else -> {
            ""
        }
    }

    var sexStr = when (sex) {
        1 -> {
            "男"
        }
        2 -> {
            "女"
        }
        else -> {
            ""
        }
    }

    /**
     * An age of 0 shows as blank, not as "0".
     */
    var ageStr = if (age == 0) {
        ""
    } else {
        age.toString()
    }

    /**
     * Codes outside 1 to 3 give an empty label.
     */
    var roleObjStr = when (roleObj) {
        1 -> {
            "客户"
        }
        2 -> {
            "增员"
        }
        3 -> {
            "客户和增员"
        }
        else -> {
            ""
        }
    }

    var defaultAvatar = R.drawable.shape_avar
}
