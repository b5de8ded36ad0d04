package com.galvalin.baodao.ui.home.record.sum

import c.a.o
import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class SumRepository(dataSource: SumDataSource) : BaseRepository<SumDataSource>(dataSource) {
    fun loadHomeDaily(): o<String> {
        return dataSource.fetchHomeDaily()
    }

    /**
     * Only delete adds the io scheduler. Load and save rely on the data source's own subscribeOn.
     */
    fun deleteDaily(ids: String): o<String> {
        return dataSource.batchDeleteDaily(ids).subscribeOn(Schedulers.io())
    }

    fun saveDaily(userId: String, body: String): o<String> {
        return dataSource.bathSaveOrUpdateDaily(userId, body)
    }
}
