package com.galvalin.baodao.ui.editdatum

import c.a.i0.b_2
import c.a.o
import com.galvalin.baodao.api.RetrofitFactory

/**
 * Calls RetrofitFactory.instance directly, and the repository applies b(b_2.b()) a second time.
 */
class EditDatumServiceImpl : EditDatumService {
    /**
     * 删除
     */
    override fun deleteLib(libId: String): o<String> = RetrofitFactory.instance.deleteLib(libId).b(b_2.b())

    /**
     * 改名
     */
    override fun updateDatumName(libId: String, name: String): o<String> = RetrofitFactory.instance.updateDatumName(libId, name).b(b_2.b())
}
