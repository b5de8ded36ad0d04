/*
 * Sends the record tab's two requests through RetrofitFactory's shared API instance and returns
 * each raw response string as an Observable for RecordRepository.
 */
package com.galvalin.baodao.ui.home.record

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Every call subscribes on the io scheduler.
 */
class RecordRemoteDataSource : RecordDataSource {

    /**
     * The answer's data is the unread count, which RecordViewModel reads as an int.
     */
    override fun getWaitReadCount(userId: String): Observable<String> =
        RetrofitFactory.instance.getWaitReadCount(userId).subscribeOn(Schedulers.io())

    /**
     * homeMenuIds is the comma-joined list built in RecordViewModel.saveMenu.
     */
    override fun setMenu(homeMenuIds: String): Observable<String> =
        RetrofitFactory.instance.setMenu(homeMenuIds).subscribeOn(Schedulers.io())
}
