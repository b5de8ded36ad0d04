/*
 * Declares the single call a login source must offer: exchanging a login code for a raw string
 * reply.
 */
package com.galvalin.baodao.ui.scan.confirmpclogin

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface LoginDataSource: DataSource{

    fun appTokenLogin(loginCode: String): Observable<String>

}
