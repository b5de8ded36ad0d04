package com.galvalin.baodao.ui.team

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class TeamRepository(dataSource: TeamDataSource):BaseRepository<TeamDataSource>(dataSource){
    /**
     * These three return the data source's Observable as is, so scheduling depends on the
     * implementation.
     */
    fun followUser2(beUserId:String,flag:Int) = dataSource.followUser(beUserId,flag)
    fun saveGroup2(userId:String,groupName:String) =dataSource.saveGroup(userId,groupName)
    fun getCompanyHome4(userId:String)=dataSource.getCompanyHome(userId)
    /**
     * The delete calls add subscribeOn(io) here too, so they stay off the main thread with any
     * TeamDataSource.
     */
    fun deleteGroup2(id:String):Observable<String> =dataSource.deleteGroup(id).subscribeOn(Schedulers.io())
    fun deleteGroupUser2(groupUserIds:String):Observable<String> =dataSource.deleteGroupUser(groupUserIds).subscribeOn(Schedulers.io())
    fun deleteUser2(userId:String,deleteUserId:String):Observable<String> =dataSource.deleteUser(userId,deleteUserId).subscribeOn(Schedulers.io())
}
