/*
 * Wraps a login data source and subscribes its code-login request on the IO scheduler. Callers can
 * then observe the reply on whichever thread they choose.
 */
package com.galvalin.baodao.ui.scan.confirmpclogin

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class LoginRepository(dataSource: LoginDataSource) : BaseRepository<LoginDataSource>(dataSource) {

    fun appTokenLogin(loginCode: String): Observable<String>{
        return dataSource.appTokenLogin(loginCode)
            .subscribeOn(Schedulers.io())
    }

}
