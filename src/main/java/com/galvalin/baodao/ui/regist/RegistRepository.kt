/*
 * Each method forwards to the matching data-source method under a different name, with its
 * arguments unchanged, and adds subscribeOn(Schedulers.io()). In RxJava the subscribeOn nearest
 * the source wins, so the remote source's own IO scheduling decides where a request runs.
 */
package com.galvalin.baodao.ui.regist

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RegistRepository(dataSource: RegistDataSource) :
    BaseRepository<RegistDataSource>(dataSource) {


    fun getPhoneCode(
        phone: String,
        checkCode: String,
        checkCodeId: String
    ): Observable<String> =
        dataSource.getPhoneCode2(phone, checkCode, checkCodeId).subscribeOn(Schedulers.io())

    fun getCheckCode2(): Observable<String> =
        dataSource.getCheckCode().subscribeOn(Schedulers.io())

    fun regist(
        phone: String,
        name: String,
        checkCode: String,
        password: String
    ): Observable<String> =
        dataSource.regist2(phone, name, checkCode, password).subscribeOn(Schedulers.io())
}
