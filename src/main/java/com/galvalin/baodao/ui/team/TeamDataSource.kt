/*
 * Declares the six team operations the repository relies on; each takes string ids, or a flag for
 * follow, and returns an Observable that emits a String.
 */
package com.galvalin.baodao.ui.team

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface TeamDataSource:DataSource{
    fun  followUser(beUserId:String,flag:Int):Observable<String>
    fun  saveGroup(userId:String,groupName:String):Observable<String>
    fun  getCompanyHome(userId:String):Observable<String>
    fun  deleteGroup(id:String):Observable<String>
    fun  deleteGroupUser(groupUserIds:String):Observable<String>
    fun  deleteUser(userId:String,deleteUserId:String):Observable<String>

}
