/*
 * Declares the three network calls of the password-reset flow, each returning the raw response
 * body as an Observable of String.
 */
package com.galvalin.baodao.ui.findpwd

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface FindPwdDataSource : DataSource {

    fun getPhoneCode(phone: String, checkCode: String, checkCodeId: String): Observable<String>
    fun getCheckCode(): Observable<String>
    fun updatePwd(phone: String, checkCode: String, password: String): Observable<String>

}
