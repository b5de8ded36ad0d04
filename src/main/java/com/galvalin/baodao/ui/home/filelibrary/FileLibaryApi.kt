/*
 * Declares the file library data source, where every call returns an Observable of a raw String
 * response. updateRead is overloaded: the two-argument form takes an extra leading id.
 */
package com.galvalin.baodao.ui.home.filelibrary

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface FileLibaryApi : DataSource{
    fun getDatumHome():Observable<String>

    fun updateRead(id: String):Observable<String>

    fun getTeamDatumList(): Observable<String>

    fun getDatumDetails(libId:String):Observable<String>

    fun updateRead(teamId:String,id: String):Observable<String>

    fun rechargeTeamLib3(id:String,buyId:String,buyRule:String):Observable<String>

    fun getFileTypeSetting():Observable<String>
}
