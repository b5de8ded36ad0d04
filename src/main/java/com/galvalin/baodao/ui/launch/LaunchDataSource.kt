/*
 * Contract for fetching a user's info as a string stream that callers parse as JSON.
 */
package com.galvalin.baodao.ui.launch

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface LaunchDataSource:DataSource{
    fun getUserInfo(userId:String):Observable<String>
}
