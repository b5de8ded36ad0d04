/*
 * Passes page requests straight to the data source it was given, with no caching or mapping.
 */
package com.galvalin.baodao.ui.customer.hisdaily

import com.galvalin.mvvm.repository.BaseRepository

class HisCusDailyRepository(dataSource: HisCusDailyDataSource) :
    BaseRepository<HisCusDailyDataSource>(dataSource) {
    fun fetchTransferDailyList(addressBookId: String, transferUserId: String, page: Int) =
        dataSource.getTransferDailyList(addressBookId, transferUserId, page)
}
