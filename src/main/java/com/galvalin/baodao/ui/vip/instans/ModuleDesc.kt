package com.galvalin.baodao.ui.vip.instans

/**
 * 模块描述
 */
data class ModuleDesc(    var id: String = ""    ,
    var imgUrl: String = ""    ,
    var remark: String = ""    ,
    var showOrder: Int = 0    ,
    var title: String = ""
)
