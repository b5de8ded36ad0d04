package com.galvalin.baodao.ui.editdatum

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Each call adds subscribeOn(Schedulers.io()) on top of the data source's stream, and the view
 * model then adds observeOn(AndroidSchedulers.mainThread()).
 */
class EditDatumRepository(dataSource: EditDatumService) : BaseRepository<EditDatumService>(dataSource) {
    /**
     * 删除
     */

    fun deleteLib(libId: String): Observable<String> {
        return dataSource.deleteLib(libId).subscribeOn(Schedulers.io())
    }

    /**
     * 改名
     */
    fun updateDatumName(libId: String, name: String): Observable<String> {

        return dataSource.updateDatumName(libId, name).subscribeOn(Schedulers.io())
    }

}
