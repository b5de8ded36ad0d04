/*
 * Declares the datum operations a data source must supply, each returning the raw String response
 * as an Observable.
 */
package com.galvalin.baodao.ui.groupmanagement

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface DatumDataSource : DataSource {

    fun updateDatumName(libId: String, name: String): Observable<String>

    fun getDatumDetails(id: String): Observable<String>
}
