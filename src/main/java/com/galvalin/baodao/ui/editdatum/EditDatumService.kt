/*
 * Declares the delete and rename calls, keyed by lib id, each emitting the raw response string as
 * an Observable.
 */
package com.galvalin.baodao.ui.editdatum

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface EditDatumService : DataSource {
    /**
     * 删除
     */
    fun deleteLib(libId: String): Observable<String>

    /**
     * 改名
     */
    fun updateDatumName(libId: String, name: String): Observable<String>
}
