/*
 * Thin wrapper over a ChoosePersonRepository2 data source that passes each call's arguments
 * straight through. Most calls are put on the io scheduler so the network work leaves the calling
 * thread.
 */
package com.galvalin.baodao.ui.chooseperson

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ChoosePersonRepository(dataSource: ChoosePersonRepository2) : BaseRepository<ChoosePersonRepository2>(dataSource) {

    fun loadRemindUsers(date:String): Observable<String> =dataSource.getRemindUserList(date).subscribeOn(Schedulers.io())

    fun remindUser(ids: String, businessType: Int,date:String): Observable<String>
            =dataSource.remindUser(ids,businessType,date).subscribeOn(Schedulers.io())

    fun addUserInDatum(libId: String,ids: String): Observable<String> =dataSource.addUserInDatum(libId,ids).subscribeOn(Schedulers.io())
    /**
     * Unlike the other methods, this has no subscribeOn, so the caller chooses the thread.
     */
    fun loadCompanyHome(userId:String)=dataSource.getCompanyHome(userId)
    fun loadCanRootGroupUsers(libId:String): Observable<String> =dataSource.getCanRootGroupUsers(libId).subscribeOn(Schedulers.io())

}
