/*
 * Repository for summaries that delegates each operation to its SumDataSource under view-facing
 * names.
 */
package com.galvalin.baodao.ui.home.record.sum

import io.reactivex.Observable
import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class SumRepository(dataSource: SumDataSource) : BaseRepository<SumDataSource>(dataSource) {
    fun getHomeDaily(): Observable<String> {
        return dataSource.fetchHomeDaily()
    }

    fun deleteDaily(ids: String): Observable<String> {
        // The added subscribeOn only matters when the source sets none, because the one nearest
        // the source takes effect.
        return dataSource.batchDeleteDaily(ids).subscribeOn(Schedulers.io())
    }

    fun saveDaily(userId: String, body: String): Observable<String> {
        return dataSource.bathSaveOrUpdateDaily(userId, body)
    }
}
