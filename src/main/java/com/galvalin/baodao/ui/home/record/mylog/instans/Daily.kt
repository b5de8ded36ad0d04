/*
 * One log entry shown as a list item; its helper methods turn stored fields into display choices
 * for the permission label, image rows, rating and tags.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Daily(
        var content: String = "",
        var createTime: Long = 0,
        var dailyDayId: String = "",
        var dailyHours: String = "",
        var dailyTime: String = "",
        var id: String = "",
        var imgs: ArrayList<String> = arrayListOf(),
        var isRelease: Int = 0,
        var notices: String = "",
        var permissions: Int = 0,
        var priority: Int = 0,
        var tags: ArrayList<String> = arrayListOf(),
        var timeSlot: String = "",
        var updateTime: Long = 0,
        var userId: String = "",
        var visits: ArrayList<Visit> = arrayListOf(),
        var sumPosition: String = "",
        // 处理后的标签展示
        var showTags: ArrayList<String> = arrayListOf(),
        // 是否显示分割线
        var showLine:Boolean = true
        ) : MultiItemEntity{
    //权限描述
    fun getPermissionsStr(): String {
        // Any permissions value other than 1 yields the superior-only label, including the default
        // 0.
        return if (permissions == 1) "@仅自己" else "@仅上级"
    }

    /**
     * 图片数量不少于position时显示
     */
    fun isShowImg(position: Int): Boolean {
        // E.g. with 2 images, positions 1 and 2 show and 3 does not; position 0 is always shown.
        return imgs.size >= position
    }

    /**
     * 是否显示条目的图片
     */
    fun isShowImgView1() : Boolean {
        return imgs.size != 0
    }

    /**
     * 图片多于三张时显示
     */
    fun isShowImgView2() : Boolean {
        // True only from four images up; exactly three gives false.
        return imgs.size > 3
    }
    //是否显示星级
    fun isShowRating(): Boolean {
        return priority != 0
    }

    fun isShowTabs(): Boolean {
        return try {
            showTags.size != 0
        }catch (e : Exception) {
            false
        }
    }

    /**
     * Type 3 lets a multi-item adapter pick this entry's layout; FootBean uses 5.
     */
    override fun getItemType(): Int {
        return 3
    }
}
