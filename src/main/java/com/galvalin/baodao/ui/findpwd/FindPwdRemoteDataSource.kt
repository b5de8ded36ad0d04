/*
 * Forwards each call to the shared Retrofit service and subscribes it on the IO scheduler, leaving
 * responses as unparsed strings for the view model.
 */
package com.galvalin.baodao.ui.findpwd

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FindPwdRemoteDataSource : FindPwdDataSource {

    override fun getPhoneCode(phone: String, checkCode: String, checkCodeId: String): Observable<String> {
        // Sends the fixed arguments 2 and "1" along with the phone number, the image-captcha
        // answer and the captcha id.
        return RetrofitFactory.instance
            .getPhoneCode(phone, 2, "1", checkCode, checkCodeId)
            .subscribeOn(Schedulers.io())
    }

    override fun getCheckCode(): Observable<String> {

        return RetrofitFactory.instance
            .getCheckCode()
            .subscribeOn(Schedulers.io())

    }

    override fun updatePwd(phone: String, checkCode: String, password: String): Observable<String> {

        return RetrofitFactory.instance
            .updatePwd(phone, checkCode, password)
            .subscribeOn(Schedulers.io())
    }
}
