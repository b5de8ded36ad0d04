/*
 * Declares the two remote calls this screen needs, each emitting its response as a String.
 */
package com.galvalin.baodao.ui.team.addingroup

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface GroupDataSource : DataSource {

    fun getCompanyHome(userId :String) : Observable<String>
    fun saveGroupUser(groupId: String,userIds:String): Observable<String>
}
