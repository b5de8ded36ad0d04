/*
 * Passes TeamDataSource's calls to the view model through BaseRepository's dataSource. Follow,
 * save-group and company-home return the source's Observable as is, while the three delete methods
 * add subscribeOn(Schedulers.io()) on top.
 */
package com.galvalin.baodao.ui.team

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class TeamRepository(dataSource: TeamDataSource):BaseRepository<TeamDataSource>(dataSource){
    fun followUser(beUserId:String,flag:Int) = dataSource.followUser(beUserId,flag)
    fun saveGroup(userId:String,groupName:String) =dataSource.saveGroup(userId,groupName)
    fun getCompanyHome(userId:String)=dataSource.getCompanyHome(userId)
    fun deleteGroup(id:String):Observable<String> =dataSource.deleteGroup(id).subscribeOn(Schedulers.io())
    fun deleteGroupUser(groupUserIds:String):Observable<String> =dataSource.deleteGroupUser(groupUserIds).subscribeOn(Schedulers.io())
    /**
     * Named deleteTeamUser here but maps to the source's deleteUser, with both ids in the same
     * order.
     */
    fun deleteTeamUser(userId:String,deleteUserId:String):Observable<String> =dataSource.deleteUser(userId,deleteUserId).subscribeOn(Schedulers.io())
}
