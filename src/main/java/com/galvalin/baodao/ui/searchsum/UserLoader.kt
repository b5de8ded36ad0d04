/*
 * Supplies SearchSumActivity's lazy user by parsing the JSON stored in MMKV under "user".
 */
package com.galvalin.baodao.ui.searchsum

import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.tencent.mmkv.MMKV

object UserLoader : () -> UserRsp {
    override fun invoke(): UserRsp {
        return GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }

}
