package com.galvalin.baodao.ui.choosegroup

import c.a.i0.b_2
import c.a.o
import com.galvalin.baodao.api.RetrofitFactory

class ChooseGroupRemoteSource : ChooseGroupDataSource {
    // 在 io 线程订阅
    override
    /**
     * Response body stays an unparsed string; JSONUtils reads it later.
     */
    fun getTeamDatumList(): o<String> =
        RetrofitFactory.instance.getApiService().getTeamDatumList().b(b_2.b())
}
