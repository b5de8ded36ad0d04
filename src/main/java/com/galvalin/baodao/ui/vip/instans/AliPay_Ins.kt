package com.galvalin.baodao.ui.vip.instans

/**
 * Alipay app-pay parameters as the server signs them (the recharge answer for other pay types).
 */
data class AliPay_Ins(var appPayParam: AppPayParam = AppPayParam()) {
    data class AppPayParam(
        var app_id: String = "",
        var biz_content: String = "",
        var charset: String = "",
        var format: String = "",
        var method: String = "",
        var notify_url: String = "",
        var sign_type: String = "",
        var timestamp: String = "",
        var version: String = "",
        var sign: String = ""
    )
}
