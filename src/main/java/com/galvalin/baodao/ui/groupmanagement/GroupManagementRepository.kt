/*
 * Implements GroupManagementService by forwarding each of its four calls, with arguments
 * unchanged, to RetrofitFactory.instance and subscribing on the io scheduler. Nothing is cached or
 * transformed, so callers receive the raw String response Observable.
 */
package com.galvalin.baodao.ui.groupmanagement

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GroupManagementRepository : GroupManagementService {
    override fun setDatumAdmin(libId: String, userGrouId: String, type: Int): Observable<String> {
        return RetrofitFactory.instance
                .setDatumAdmin(libId,userGrouId,type)
                .subscribeOn(Schedulers.io())
    }

    override fun deleteGroupUser(libId: String, userId: String): Observable<String> {

        return RetrofitFactory.instance
                .deleteGroupUser(libId,userId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Issues the same request as DatumRepository.getDatumDetails, so both data sources return the
     * same details response.
     */
    override fun getDatumDetails(id: String): Observable<String> {
        return RetrofitFactory.instance
                .getDatumDetails(id)
                .subscribeOn(Schedulers.io())
    }

    override fun deleteLib(libId: String): Observable<String> {
        return RetrofitFactory.instance
                .deleteLib(libId)
                .subscribeOn(Schedulers.io())
    }
}
