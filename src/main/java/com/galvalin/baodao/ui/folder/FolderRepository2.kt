/*
 * Declares the folder operations as RxJava Observables of String, with every input, DTO payloads
 * included, passed as a plain string. Callers must parse each returned string themselves.
 * FolderRepositoryImpl implements it.
 */
package com.galvalin.baodao.ui.folder

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface FolderRepository2 : DataSource {
    fun addCase(actionCaseDTO: String): Observable<String>
    fun deleteDatumFile(ids: String): Observable<String>
    fun deleteFile(ids: String): Observable<String>
    fun getDatumFileList(libId: String, datumQueryDTO: String): Observable<String>
    fun getFileList(datumQueryDTO: String): Observable<String>
    fun getPayMsg(id: String): Observable<String>
    fun getSpacePaySetting(): Observable<String>
    fun updateFileName(id: String, name: String): Observable<String>
    fun updateFileType(typeId: String, fileIds: String): Observable<String>
    fun updateName(id: String, name: String): Observable<String>
    fun updateRead(id: String): Observable<String>
    /**
     * Kotlin picks this overload by argument count. Callers that have a libId must use this form;
     * the implementation forwards it to a separate two-argument call.
     */
    fun updateRead(libId: String, id: String): Observable<String>
    fun uploadFile(datumFileDTO: String): Observable<String>
    fun uploadTeamDatumFile(datumFileDTO: String): Observable<String>
    fun uploadTeamLibs(toTeamFilesDTO: String): Observable<String>
    fun rechargeTeamLib2(libId: String, settingId: String, payType: String): Observable<String>

}
