/*
 * Declares the network calls used when choosing people; each returns the raw response body as an
 * Observable of String.
 */
package com.galvalin.baodao.ui.chooseperson

import com.galvalin.mvvm.repository.DataSource

import io.reactivex.Observable

interface ChoosePersonRepository2 : DataSource {

    fun getCompanyHome(userId: String): Observable<String>

    fun getCanRootGroupUsers(libId: String): Observable<String>

    fun getRemindUserList(date: String): Observable<String>

    fun addUserInDatum(libId: String, ids: String): Observable<String>

    fun remindUser(ids: String, type: Int, date: String): Observable<String>
}
