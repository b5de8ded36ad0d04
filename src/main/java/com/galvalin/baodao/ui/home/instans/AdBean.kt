/*
 * Data class for one ad record; every field defaults to an empty string or zero, so it can be
 * built with no arguments.
 */
package com.galvalin.baodao.ui.home.instans

data class AdBean(
    var createUserId: String = "",
    var locationType: Int = 0,
    var linkVal: String = "",
    var repeatDisplay: Int = 0,
    var enabled: Int = 0,
    var imgUrl: String = "",
    var createTime: Long = 0,
    var name: String = "",
    var linkType: Int = 0,
    var showOrder: Int = 0,
    var startTime: Long = 0,
    var id: String = "",
    var endTime: Long = 0
)
