/*
 * Passes the picker's two calls from the data source through to the view model and adds
 * subscribeOn(io). The data source already sets IO, and in RxJava the scheduler nearest the source
 * wins, so requests stay on the IO scheduler set there.
 */
package com.galvalin.baodao.ui.myfilechoose

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MyFileChooseRepository(dataSource: MyFileChooseApi) :BaseRepository<MyFileChooseApi>(dataSource) {
    fun getFileList(datumQueryDTO: String):Observable<String>{
        return dataSource.getFileList(datumQueryDTO)
            .subscribeOn(Schedulers.io())
    }

    fun getDatumHome():Observable<String>{
        return dataSource.getDatumHome()
            .subscribeOn(Schedulers.io())
    }

}
