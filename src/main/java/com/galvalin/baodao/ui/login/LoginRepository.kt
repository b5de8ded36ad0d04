/*
 * Passes login calls straight to the data source it was built with, adding no caching or mapping.
 */
package com.galvalin.baodao.ui.login

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable

class LoginRepository(dataSource: LoginDataSource) : BaseRepository<LoginDataSource>(dataSource) {

    fun login(username: String, password: String): Observable<String> {
        return dataSource.login(username, password)
    }
}
