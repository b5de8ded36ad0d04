/*
 * Declares the remote operations behind the file screen; each one takes plain String arguments and
 * emits the response as a single String that callers parse themselves, as RenameSuccessConsumer
 * reads its status field. Parameters named as DTOs are typed as String, so building those payloads
 * is left to the caller.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

/**
 * Extends DataSource so that MyFileRepository can hand it to BaseRepository as its source.
 */
interface MyFileApi : DataSource {
    fun getDatumHome(): Observable<String>
    fun addCase(actionCaseDTO: String): Observable<String>
    fun deleteFile(ids: String): Observable<String>
    fun getFileList(datumQueryDTO: String): Observable<String>
    fun updateRead(id: String): Observable<String>
    fun uploadFile(datumFileDTO: String): Observable<String>
    fun uploadTeamLibs(toTeamFilesDTO: String): Observable<String>
    fun rechargeTeamLib(libId: String, settingId: String, payType: String): Observable<String>
    fun updateFileType(typeId: String, fileIds: String): Observable<String>
    fun getSpacePaySetting(): Observable<String>
    fun addFolder(id: String, name: String): Observable<String>
    fun deleteDatum(id: String): Observable<String>
    fun updateName(id: String, name: String): Observable<String>
}
