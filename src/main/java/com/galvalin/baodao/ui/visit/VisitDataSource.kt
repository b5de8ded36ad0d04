/*
 * Declares the data-source contract through which the visit screen fetches its customer list as an
 * observable string.
 */
package com.galvalin.baodao.ui.visit

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface VisitDataSource : DataSource {
    fun fetchCustomerList(userId: String): Observable<String>
}
