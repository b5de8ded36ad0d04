/*
 * Passes each call from the view model through to a FindPwdDataSource unchanged, adding another
 * subscribeOn(io). In RxJava the subscribeOn nearest the source decides the subscription thread,
 * so the remote source's scheduler is the one that governs where each request starts.
 */
package com.galvalin.baodao.ui.findpwd

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FindPwdRepository(dataSource: FindPwdDataSource) : BaseRepository<FindPwdDataSource>(dataSource) {
    fun getPhoneCode(phone: String, checkCode: String, checkCodeId: String): Observable<String> {
        return dataSource.getPhoneCode(phone, checkCode, checkCodeId).subscribeOn(Schedulers.io())
    }

    fun getCheckCode(): Observable<String> {
        return dataSource.getCheckCode().subscribeOn(Schedulers.io())
    }

    fun updatePwd(phone: String, checkCode: String, password: String): Observable<String> {
        return dataSource.updatePwd(phone, checkCode, password).subscribeOn(Schedulers.io())
    }
}
