/*
 * Pairs a response code with the user payload it carries.
 */
package com.galvalin.baodao.ui.login.instans

data class UserInfo(
        var code: Int,
        var data: UserRsp
)
