/*
 * Holds a DatumDataSource through BaseRepository and passes each call straight through, adding
 * only subscribeOn(io).
 */
package com.galvalin.baodao.ui.groupmanagement

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DatumViewModel(dataSource: DatumDataSource) : BaseRepository<DatumDataSource>(dataSource) {
    fun updateDatumName(libId: String, name: String): Observable<String> {
        // RxJava uses the subscribeOn nearest the source, so when DatumRepository is the data
        // source its own io() choice sets the thread.
        return dataSource.updateDatumName(libId, name).subscribeOn(Schedulers.io())
    }

    fun getDatumDetails(id: String): Observable<String> {
        return dataSource.getDatumDetails(id).subscribeOn(Schedulers.io())
    }
}
