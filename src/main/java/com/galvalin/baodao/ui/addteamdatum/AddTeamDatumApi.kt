/*
 * Declares the three network calls this screen can make, each emitting a String result.
 */
package com.galvalin.baodao.ui.addteamdatum

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface AddTeamDatumApi : DataSource {


    fun createTeamLib(name: String): Observable<String>

    fun getCompanyHome(userId: String): Observable<String>


    fun addUserInDatum(libId: String, ids: String): Observable<String>
}
