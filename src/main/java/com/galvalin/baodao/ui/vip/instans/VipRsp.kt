/*
 * Response data holding free review and rush counts, module descriptions and VIP entries.
 */
package com.galvalin.baodao.ui.vip.instans

data class VipRsp(
    var freeReviewCount: Int = 0, // 0
    var freeRushCount: Int = 0, // 0
    var moduleDescs: List<ModuleDesc> = listOf(),
    var vipList: List<Vip> = listOf()
)
