/*
 * Holds a team file library's files, members, storage figures and pay settings, and builds display
 * text from them; userType picks the member label and, with needSmsPay, the top-up button.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R

data class TeamDatumDetailsRsp(
        var datumFiles: List<DatumFile> = listOf(),
        var id: String = "",
        var name: String = "",
        var needSmsPay: Int = 0,
        var notRedCount: Int = 0,
        var ownerUserId: String = "",
        var smsPayMsg: String = "",
        var totalSize: Int = 0,
        var useSize: Int = 0,
        var userBaseInfoVOS: List<UserBaseInfoVOS> = listOf(),
        var paySettins : List<DatumPaySettingRsp> = listOf(),
        var userCount: Int = 0,
        var userType: Int = 0 ,
        var bg:Int = R.drawable.ic_adminfilebg2,
        var creatorPhone :String =  "",
        var creatorName:String = ""
):MultiItemEntity{

    /**
     * 400kb/100M
     */
    fun getSizeInfo():String{
        val sb = StringBuilder()
        // Used size switches to whole M at 1024 kb, integer-divided: useSize 2560, totalSize
        // 102400 gives "2M/100M".
        sb.append(if (useSize<1024)"${useSize}kb" else "${useSize/1024}M").append('/').append("${totalSize/1024}M")
        return sb.toString()
    }

    fun settingtext():String{
        val sb = StringBuilder()
        // userType 0 shows the member label, any other value the settings label, with the member
        // list count.
        sb.append(if (userType==0) "群成员(" else "群设置(").append(userBaseInfoVOS.size).append("人)")
        return sb.toString()
    }


    /**
     * 是否显示 充值 按钮
     */
    fun showSmsBt() : Boolean = userType !=1 && needSmsPay ==1

    override fun getItemType(): Int = 7
}
