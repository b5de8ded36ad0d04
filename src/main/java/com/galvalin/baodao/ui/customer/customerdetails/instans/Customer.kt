/*
 * Holds a Parcelable customer record whose mutable properties default to zero or empty values. Its
 * helpers turn numeric codes and raw strings into display text or drawable resources. Birthday
 * text depends on birthdayType: 1 formats the stored birthday through VeDate, and 2 returns
 * lunarBirthday unchanged.
 */
package com.galvalin.baodao.ui.customer.customerdetails.instans

import android.os.Parcelable
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.VeDate
import kotlinx.android.parcel.Parcelize

/**
 * The Parcelize plugin generates the Parcel code from the constructor properties, so each one here
 * is saved and restored.
 */
@Parcelize
data class Customer(
    var age: Int = 0,
    var bgColor: String = "",
    var birthday: String = "",
    var birthdayType: Int = 0,
    var channel: String = "",
    var city: String = "",
    var createTime: Long = 0,
    var createUserId: String = "",
    var headImgUrl: String = "",
    var hobby: String = "",
    var homeAddress: String = "",
    var id: String = "",
    var idcard: String = "",
    var isDelete: Int = 0,
    var job: String = "",
    var lunarBirthday: String = "",
    var name: String = "",
    var phone: String = "",
    var pingyinName: String = "",
    var province: String = "",
    var remark: String = "",
    var roleObj: Int = 0,
    var sex: Int = 0,
    var wechat: String = "",
    var defaultAvatar: Int = R.drawable.img_rangkehu
) : Parcelable {
    fun ageStr(): String {
        // Both the default 0 and -1 show as blank, so age 35 gives "35" while age 0 gives "".
        return if (age == 0 || age == -1) {
            ""
        } else {
            age.toString()
        }
    }

    fun birthdayStr(): String {
        return when (birthdayType) {
            // Only this branch reparses birthday, so its parse and format go through VeDate.
            1 -> VeDate.getStringDate(VeDate.parse(birthday), "yyyy年MM月dd日")
            2 -> lunarBirthday
            else -> {
                "无"
            }
        }
    }


    fun phoneStr(): String {
        // Only an exactly empty phone gets the placeholder, so a blank "  " is returned unchanged.
        return if (phone == "") {
            "无"
        } else {
            phone
        }
    }

    fun roleObjStr(): String {
        when (roleObj) {
            1 -> {
                return "客户"
            }
            2 -> {
                return "增员"
            }
            3 -> {
                return "客户和增员"
            }
            else -> {
                return ""
            }
        }
    }

    fun sexStr(): String {
        return when (sex) {
            1 -> "男"
            2 -> "女"
            else -> {
                ""
            }
        }
    }


    /**
     * Matches birthdayStr except that an unknown birthdayType yields "" instead of "无".
     */
    fun birthdayStr2(): String {
        return when (birthdayType) {
            1 -> VeDate.getStringDate(VeDate.parse(birthday), "yyyy年MM月dd日")
            2 -> lunarBirthday
            else -> {
                ""
            }
        }
    }

    fun showXb(): Boolean {
        return sex != 0
    }

    fun xbRes(): Int {
        // Every sex other than 1, including 0, maps to ic_famale, so showXb decides whether the
        // icon is meaningful.
        return if (sex == 1) {
            R.drawable.ic_male
        } else {
            R.drawable.ic_famale
        }
    }

}
