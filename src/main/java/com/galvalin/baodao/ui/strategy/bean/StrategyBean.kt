/*
 * Holds one strategy entry; every field has a default, so it can be built with no arguments.
 */
package com.galvalin.baodao.ui.strategy.bean

data class StrategyBean(
    var createTime: Long = 0L,
    var enable: Int = 0,
    var handleType: Int = 0,
    var handleValue: String = "",
    var id: String = "",
    var image: String = "",
    var priority: Int = 0,
    var readCount: Int = 0,
    var remark: String = "",
    var title: String = ""
)
