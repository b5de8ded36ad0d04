/*
 * Declares the group-management network calls that GroupManagementRepository implements, each
 * returning the String response as an Observable.
 */
package com.galvalin.baodao.ui.groupmanagement

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface GroupManagementService : DataSource {

    fun getDatumDetails(id: String): Observable<String>
    fun deleteLib(libId: String): Observable<String>
    fun deleteGroupUser(libId: String, userId: String): Observable<String>
    fun setDatumAdmin(libId: String, userGrouId: String,type:Int): Observable<String>

}
