/*
 * Passes the screen's two requests through to the data source; saveGroupUser adds its own
 * subscribeOn(io), while getCompanyHome keeps whatever scheduler the data source sets.
 */
package com.galvalin.baodao.ui.team.addingroup

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class GroupRepository(dataSource: GroupDataSource)
    : BaseRepository<GroupDataSource>(dataSource) {
    fun getCompanyHome(userId:String) :Observable<String>{
       return dataSource.getCompanyHome(userId)
    }
    fun saveGroupUser(groupId:String,userIds:String): Observable<String> {
       return dataSource.saveGroupUser(groupId,userIds)
           .subscribeOn(Schedulers.io())

    }
}
