/*
 * Wraps an upload data source for the view model and passes each request straight through, with no
 * caching or mapping.
 */
package com.galvalin.baodao.ui.uploadfile

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UploadFileRepository(dataSource:UploadFileDataSource):BaseRepository<UploadFileDataSource>(dataSource){
    fun uploadFile(requestBody: String): Observable<String> {
        // The IO scheduler is applied here as well, so any data source passed in runs off the
        // caller's thread.
        return dataSource.uploadFile(requestBody)
                .subscribeOn(Schedulers.io())
    }

    fun uploadTeamDatumFile(requestBody: String):Observable<String> {
        return dataSource.uploadTeamDatumFile(requestBody)
                .subscribeOn(Schedulers.io())
    }
}
