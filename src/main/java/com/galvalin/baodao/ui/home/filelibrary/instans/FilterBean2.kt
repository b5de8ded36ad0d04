/*
 * Carries a filter row's case type, time and key as a list item of fixed type 10.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FilterBean2(
        var caseType: String = "",
        var time: String = "",
        var key: String = "") :  MultiItemEntity{

    fun getTimeStr():String{
        return time.replace("-", ".")
    }


    override fun getItemType(): Int  = 10
}
