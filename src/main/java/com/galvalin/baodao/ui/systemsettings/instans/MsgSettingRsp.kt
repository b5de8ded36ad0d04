/*
 * Holds one message setting's id, open flag, type, user id and name.
 */
package com.galvalin.baodao.ui.systemsettings.instans

data class MsgSettingRsp(
    var id:String="",
    var isOpen: Int=0,
    var type: Int=0,
    var userId: String="",
    var name:String
)
