/*
 * Holds one version record with a download link and an update flag, all defaulting to empty or
 * zero.
 */
package com.galvalin.baodao.ui.home.instans

data class VersonRsp(
    var createTime: Long = 0L,
    var downloadUrl: String = "",
    var id: String = "",
    var mustUpdate: Int = 0,//是否强制升级 0 :false　　1：true
    var remark: String = "",
    var type: Int = 0,
    var version: String = "",
    var versionName: String = ""
)
