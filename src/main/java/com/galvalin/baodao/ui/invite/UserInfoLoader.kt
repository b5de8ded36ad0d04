/*
 * Parses the JSON stored under "user" in the default MMKV into a UserRsp, and serves as a lazy
 * initializer.
 */
package com.galvalin.baodao.ui.invite

import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.tencent.mmkv.MMKV

object UserInfoLoader : () -> UserRsp {
    override fun invoke(): UserRsp {
        return GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }
}
