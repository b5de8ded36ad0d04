/*
 * Reads the JSON stored under the MMKV key "user" and parses it into a UserRsp when invoked.
 */
package com.galvalin.baodao.ui.launch

import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.tencent.mmkv.MMKV

object CachedUserLoader:()->UserRsp {
    override fun invoke(): UserRsp {
        return GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }
}
