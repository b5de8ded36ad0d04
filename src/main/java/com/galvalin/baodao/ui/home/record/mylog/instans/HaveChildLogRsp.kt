/*
 * Holds submit counts, wait-read info and nested Person lists as a multi-type list item of view
 * type 1.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HaveChildLogRsp(
    var dailyData: ArrayList<ArrayList<Person>> = arrayListOf(),
    var noSubmitCount: Int = 0,
    var submitCount: Int = 0,
    var type: Int = 0,
    var waitReadInfo: WaitReadInfo = WaitReadInfo()
) : MultiItemEntity {
    override fun getItemType(): Int {
        return 1
    }
}
