/*
 * Holds one user's profile as a HomeMenuBean built with 3, plus label checks and storage text.
 */
package com.galvalin.baodao.ui.home.instans

import com.galvalin.baodao.R

//个人信息
class UserBean(
    var name: String = "",//姓名
    var teacher: String = "",//组训老师
    var headImg: String,//头像
    var position: String,//职位
    var superiorName: String,//直属上级
    var vipEndTime: String = "",//截至日期
    var time: Long = 0L,
    var isVip: Int = 0,//会员身份
    var useSize: Int = 0,
    var totalSize: Int = 0,
    var defaultAvatar: Int = R.mipmap.mine_touxiang
) : HomeMenuBean(3) {

    /**
     * True only when superiorName is exactly the label text, with nothing after it.
     */
    fun hasSup() = superiorName == "直属上级："

    /**
     * The same exact-label check, applied to teacher.
     */
    fun hasTeacher() = teacher == "组训老师："

    /**
     * useSize below 1024 shows as kb, otherwise it is integer-divided into M; totalSize is always
     * shown in M, so 500/1000 gives "500kb/0M".
     */
    fun getSizeInfo(): String {
        //已用储存空间/总储存空间
        return StringBuilder().append(
            if (useSize < 1024) {
                "${useSize}kb"
            } else {
                "${useSize / 1024}M"
            }
        ).append("/").append("${totalSize / 1024}M").toString()
    }
}
