package com.galvalin.baodao.ui.editdatum

import c.a.o
import com.galvalin.mvvm.repository.DataSource

/**
 * Both return the raw response text, which the view model reads for "status" and "errorMsg".
 */
interface EditDatumService : DataSource {
    /**
     * 删除
     */
    fun deleteLib(libId: String): o<String>

    /**
     * 改名
     */
    fun updateDatumName(libId: String, name: String): o<String>
}
