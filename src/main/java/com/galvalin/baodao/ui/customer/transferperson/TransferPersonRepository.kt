/*
 * Forwards the company user request straight to the data source, adding no caching, parsing or
 * threading.
 */
package com.galvalin.baodao.ui.customer.transferperson

import io.reactivex.Observable
import com.galvalin.mvvm.repository.BaseRepository

class TransferPersonRepository(dataSource: TransferPersonDataSource): BaseRepository<TransferPersonDataSource>(dataSource) {

    fun fetchCompanyUsers(): Observable<String> {
        return dataSource.getCompanyUsers()
    }
}
