/*
 * Exposes the FileSearchDataSource given to BaseRepository through the same operations, one to
 * one. Each method calls the source inside run, with dataSource as the receiver, and then applies
 * subscribeOn(Schedulers.io()) again. In RxJava the subscribeOn closest to the source decides the
 * thread, so with FileSearchRemoteDataSource this second call does not change where the work runs.
 */
package com.galvalin.baodao.ui.filesearch

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FileSearchRepository(dataSource: FileSearchDataSource) :
    BaseRepository<FileSearchDataSource>(dataSource) {
    /**
     * Inside run, the innermost implicit receiver is dataSource, so addCase resolves to the
     * source's method rather than recursing into this one. The same holds for every method below.
     */
    fun addCase(actionCaseDTO: String): Observable<String> {
        return dataSource.run { addCase(actionCaseDTO)}.subscribeOn(Schedulers.io())
    }
    fun getDatumFileList(libId: String, datumQueryDTO: String): Observable<String> {
        return dataSource.run { getDatumFileList(libId,datumQueryDTO)}.subscribeOn(Schedulers.io())
    }
    fun deleteFile(ids: String): Observable<String> {
        return dataSource.run { deleteFile(ids)}.subscribeOn(Schedulers.io())
    }
    fun updateFileName(id: String,name:String): Observable<String> {
        return dataSource.run { updateFileName(id,name)}.subscribeOn(Schedulers.io())
    }
    fun getFileList(datumQueryDTO: String): Observable<String> {
        return dataSource.run { getFileList(datumQueryDTO)}.subscribeOn(Schedulers.io())
    }
    fun updateFileType(typeId: String,fileIds:String): Observable<String> {
        return dataSource.run { updateFileType(typeId,fileIds)}.subscribeOn(Schedulers.io())
    }
    fun updateRead(id: String): Observable<String> {
        return dataSource.run { updateRead(id)}.subscribeOn(Schedulers.io())
    }
    fun updateName(id: String,name:String): Observable<String> {
        return dataSource.run { updateName(id,name)}.subscribeOn(Schedulers.io())
    }
    fun uploadFile(datumFileDTO: String): Observable<String> {
        return dataSource.run { uploadFile(datumFileDTO)}.subscribeOn(Schedulers.io())
    }

    /**
     * For a source that sets no scheduler of its own, this subscribeOn is what moves the call off
     * the subscribing thread.
     */
    fun uploadTeamLibs(toTeamFilesDTO: String): Observable<String> {
        return dataSource.run { uploadTeamLibs(toTeamFilesDTO)}.subscribeOn(Schedulers.io())
    }
}
