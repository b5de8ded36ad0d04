/*
 * Contract for loading one page of transfer daily entries as a raw string stream.
 */
package com.galvalin.baodao.ui.customer.hisdaily

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface HisCusDailyDataSource : DataSource {
    fun getTransferDailyList(addressBookId: String, transferUserId: String, page: Int): Observable<String>
}
