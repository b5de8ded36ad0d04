/*
 * Exposes group-management calls from GroupManagementService as Observables that subscribe on the
 * RxJava io scheduler, so the request runs off the caller's thread and callers choose their own
 * observe thread.
 */
package com.galvalin.baodao.ui.groupmanagement

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GroupRepository(dataSource: GroupManagementService) : BaseRepository<GroupManagementService>(dataSource) {
    fun getDatumDetails(id: String): Observable<String> = dataSource.getDatumDetails(id).subscribeOn(Schedulers.io())

    fun deleteGroupUser(libId: String, userId: String): Observable<String> = dataSource.deleteGroupUser(libId, userId).subscribeOn(Schedulers.io())
    fun deleteLib(libId: String): Observable<String> = dataSource.deleteLib(libId).subscribeOn(Schedulers.io())
    /**
     * The userType value is passed through unchanged; this layer adds no check on it.
     */
    fun setDatumAdmin(libId: String, userGrouId: String, userType: Int): Observable<String> = dataSource.setDatumAdmin(libId, userGrouId, userType).subscribeOn(Schedulers.io())

}
