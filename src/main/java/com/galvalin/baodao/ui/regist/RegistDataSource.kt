/*
 * Declares the three registration network calls, each emitting a String reply that the view model
 * parses as JSON.
 */
package com.galvalin.baodao.ui.regist

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface RegistDataSource : DataSource {
    fun regist2(
        phone: String,
        name: String,
        checkCode: String,
        password: String
    ): Observable<String>

    fun getPhoneCode2(phone: String, checkCode: String, checkCodeId: String): Observable<String>

    fun getCheckCode(): Observable<String>
}
