/*
 * Contract for the file-search backend calls. Every operation takes plain string arguments and
 * returns an Observable of a raw string response, so any parsing is left to the caller.
 * FileSearchRemoteDataSource implements it, and FileSearchRepository wraps whichever
 * implementation it is given.
 */
package com.galvalin.baodao.ui.filesearch

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface FileSearchDataSource : DataSource {
    fun getFileList(datumQueryDTO: String): Observable<String>
    fun getDatumFileList(libId: String, datumQueryDTO: String): Observable<String>
    fun deleteFile(ids: String): Observable<String>
    fun uploadFile(datumFileDTO: String): Observable<String>
    fun uploadTeamLibs(toTeamFilesDTO: String): Observable<String>
    fun addCase(actionCaseDTO: String): Observable<String>
    fun updateFileName(id: String, name: String): Observable<String>
    fun updateFileType(typeId: String, fileIds: String): Observable<String>
    fun updateName(id: String, name: String): Observable<String>
    fun updateRead(id: String): Observable<String>
}
