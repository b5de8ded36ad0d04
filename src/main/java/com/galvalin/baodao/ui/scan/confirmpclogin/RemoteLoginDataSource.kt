/*
 * Fetches the code-login reply over the network through the shared Retrofit service instance. It
 * subscribes on the IO scheduler so the request does not run on the main thread.
 */
package com.galvalin.baodao.ui.scan.confirmpclogin

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RemoteLoginDataSource: LoginDataSource{

    override fun appTokenLogin(loginCode: String): Observable<String> {
        return RetrofitFactory.instance.appTokenLogin(loginCode)
            .subscribeOn(Schedulers.io())
    }

}
