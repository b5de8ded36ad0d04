/*
 * Implements the registration calls on the shared Retrofit service and subscribes each on the IO
 * scheduler, so requests run off the main thread. The literal arguments are fixed per call, and
 * callers supply only the user's input.
 */
package com.galvalin.baodao.ui.regist

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RegistRemoteDataSource : RegistDataSource {
    override fun getCheckCode(): Observable<String> = RetrofitFactory.instance.getCheckCode()
        .subscribeOn(Schedulers.io())

    override fun getPhoneCode2(phone: String, checkCode: String, checkCodeId: String): Observable<String> =
        RetrofitFactory.instance.getPhoneCode(phone, 1, "1", checkCode, checkCodeId)
            .subscribeOn(Schedulers.io())

    override fun regist2(
        phone: String,
        name: String,
        checkCode: String,
        password: String
    ): Observable<String> =
        RetrofitFactory.instance.regist(phone, name, checkCode, password, "2")
            .subscribeOn(Schedulers.io())
}
