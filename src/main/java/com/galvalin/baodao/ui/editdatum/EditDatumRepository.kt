package com.galvalin.baodao.ui.editdatum

import c.a.i0.b_2
import c.a.o
import com.galvalin.mvvm.repository.BaseRepository

/**
 * Each call adds b(b_2.b()) on top of the data source's stream, and the view model then adds
 * a(a_2.a()).
 */
class EditDatumRepository(dataSource: EditDatumService) : BaseRepository<EditDatumService>(dataSource) {
    /**
     * 删除
     */

    fun deleteLib(libId: String): o<String> {
        return dataSource.deleteLib(libId).b(b_2.b())
    }

    /**
     * 改名
     */
    fun updateDatumName(libId: String, name: String): o<String> {

        return dataSource.updateDatumName(libId, name).b(b_2.b())
    }

}
