/*
 * Declares the data source contract: addCase takes a string and emits a string.
 */
package com.galvalin.baodao.ui.sendfile

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface SendFileDataSource : DataSource {

    fun addCase(actionCaseDTO: String): Observable<String>

}
