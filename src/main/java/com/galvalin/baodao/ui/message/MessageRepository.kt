/*
 * Sits between the view model and a MessageApi data source, renaming its operations into fetch,
 * mark and delete calls. Each method returns the data source's Observable with
 * subscribeOn(Schedulers.io()) added. The response stays a raw String, and parsing is left to the
 * caller. With MessageRemoteApi as the data source, the call is the Retrofit request built there.
 */
package com.galvalin.baodao.ui.message

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MessageRepository(dataSource: MessageApi)
    : BaseRepository<MessageApi>(dataSource) {

    fun fetchBirthdayList(userId: String, day: Int?): Observable<String> {
        return dataSource.getBirthdayList(userId, day).subscribeOn(Schedulers.io())
    }

    fun fetchHolidayList(userId: String, day: Int?): Observable<String> {
        return dataSource.getHolidayList(userId, day).subscribeOn(Schedulers.io())
    }

    /**
     * The value named day here is passed as getMessageHome's page argument.
     */
    fun fetchMessageHome(userId: String, day: Int?): Observable<String> {
        return dataSource.getMessageHome(userId, day).subscribeOn(Schedulers.io())
    }

    fun fetchMessagePage(userId: String, px: Int): Observable<String> {
        return dataSource.getMessagePage(userId, px).subscribeOn(Schedulers.io())
    }

    /**
     * Maps to updateReadMessage on the data source.
     */
    fun markMessageRead(id: String): Observable<String> {
        return dataSource.updateReadMessage(id).subscribeOn(Schedulers.io())
    }

    /**
     * Maps to updateAllRead; no message id is needed.
     */
    fun markAllRead(): Observable<String> {
        return dataSource.updateAllRead().subscribeOn(Schedulers.io())
    }

    fun deleteMessage(id: String): Observable<String> {
        return dataSource.deleteMessage(id).subscribeOn(Schedulers.io())
    }

    fun deleteAll(): Observable<String> {
        return dataSource.deleteAll().subscribeOn(Schedulers.io())
    }

}
