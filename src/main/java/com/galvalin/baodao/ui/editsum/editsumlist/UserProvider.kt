/*
 * Reads the JSON stored under the key "user" in the default MMKV store and parses it into UserRsp
 * on every call, so each call reflects the latest saved value.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import com.galvalin.baodao.ui.login.instans.UserRsp
import com.tencent.mmkv.MMKV
import com.galvalin.baodao.utils.GsonUtil

internal object UserProvider : () -> UserRsp {
    /** 提供用户账号 */
    override fun invoke(): UserRsp = MMKV.defaultMMKV().let {
        GsonUtil.fromJson(it.decodeString("user"), UserRsp::class.java)
    }
}
