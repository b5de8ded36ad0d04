package com.galvalin.baodao.ui.home.record.mylog.instans

/**
 * A visit (type 1) or recruit (type 2) attached to a daily, with its gift.
 */
data class Visit(
    var type: Int = 0,
    var visitName: String = "",
    var giftName: String = "",
    var giftPrice: Int = 0
)
