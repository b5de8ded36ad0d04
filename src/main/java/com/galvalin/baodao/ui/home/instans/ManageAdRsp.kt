/*
 * Same field names and types as AdBean but in another constructor order, so positional arguments
 * don't carry over; all default to empty or zero.
 */
package com.galvalin.baodao.ui.home.instans

data class ManageAdRsp(
    var createTime: Long = 0,
    var createUserId: String = "",
    var enabled: Int = 0,
    var endTime: Long = 0,
    var id: String = "",
    var imgUrl: String = "",
    var linkType: Int = 0,
    var linkVal: String = "",
    var locationType: Int = 0,
    var name: String = "",
    var repeatDisplay: Int = 0,
    var showOrder: Int = 0,
    var startTime: Long = 0
)
