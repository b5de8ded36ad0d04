/*
 * Source contract: one call returning company users as a raw string.
 */
package com.galvalin.baodao.ui.customer.transferperson

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface TransferPersonDataSource: DataSource {

    fun getCompanyUsers(): Observable<String>
}
