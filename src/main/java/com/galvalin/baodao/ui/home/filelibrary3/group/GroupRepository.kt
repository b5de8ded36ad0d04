package com.galvalin.baodao.ui.home.filelibrary3.group

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GroupRepository constructor(dataSource : GroupDataSource) : BaseRepository<GroupDataSource>(dataSource){

    /**
     * Runs the request on the io scheduler; GroupViewModel moves results to the main thread.
     */
    fun fetchTeamDatumList(): Observable<String> {
        return dataSource.getTeamDatumList().subscribeOn(Schedulers.io())
    }
}
