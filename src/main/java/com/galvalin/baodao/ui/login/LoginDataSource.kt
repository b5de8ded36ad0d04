/*
 * Contract for a login data source that emits the raw response string.
 */
package com.galvalin.baodao.ui.login

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface LoginDataSource : DataSource {

    /**
     * 用户登录,返回Observable
     */
    fun login(username: String, password: String): Observable<String>

}
