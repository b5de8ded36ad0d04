/*
 * Passes user-info requests to its data source and subscribes them on the io scheduler, which
 * keeps the network work off the main thread.
 */
package com.galvalin.baodao.ui.launch

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class LaunchRepository(dataSource:LaunchDataSource):BaseRepository<LaunchDataSource>(dataSource){
    fun getUserInfo(userId:String):Observable<String> {

        return dataSource.getUserInfo(userId).subscribeOn(Schedulers.io())
    }
}
