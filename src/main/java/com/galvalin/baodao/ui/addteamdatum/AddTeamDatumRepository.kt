/*
 * Passes each call through to the data source given to the base repository. createTeamLib and
 * addUserInDatum add a further subscribeOn(io); getCompanyHome returns the source stream
 * unchanged.
 */
package com.galvalin.baodao.ui.addteamdatum

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AddTeamDatumRepository(
    dataSource: AddTeamDatumApi
) : BaseRepository<AddTeamDatumApi>(dataSource) {

    fun createTeamLib(name: String): Observable<String> =
        dataSource.createTeamLib(name).subscribeOn(Schedulers.io())

    fun getCompanyHome(userId: String): Observable<String> =
        dataSource.getCompanyHome(userId)

    fun addUserInDatum(libId: String, ids: String): Observable<String> =
        dataSource.addUserInDatum(libId, ids).subscribeOn(Schedulers.io())
}
