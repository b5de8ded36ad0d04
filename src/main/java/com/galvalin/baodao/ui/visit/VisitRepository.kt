/*
 * Repository passing customer-list requests straight through to its VisitDataSource and returning
 * the resulting observable unchanged.
 */
package com.galvalin.baodao.ui.visit

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable

class VisitRepository(dataSource: VisitDataSource) : BaseRepository<VisitDataSource>(dataSource){
    fun getCustomerList(userId: String): Observable<String> = dataSource.fetchCustomerList(userId)
}
