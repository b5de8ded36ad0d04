/*
 * Wraps a MyFileApi source and offers the same operations to the view model, passing every
 * argument through unchanged. Most methods add subscribeOn(Schedulers.io()) so the request is
 * subscribed off the caller's thread. Results are not moved to the main thread here, so callers
 * that touch views must add observeOn themselves, as RenameAction does.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * dataSource in the methods below is the property held by BaseRepository, since the constructor
 * parameter is not declared as a property of this class.
 */
class MyFileRepository(dataSource: MyFileApi) : BaseRepository<MyFileApi>(dataSource) {

    fun getDatumHome(): Observable<String> =
        dataSource.getDatumHome().subscribeOn(Schedulers.io())

    fun addCase(actionCaseDTO: String): Observable<String> =
        dataSource.addCase(actionCaseDTO).subscribeOn(Schedulers.io())

    fun deleteFile(ids: String): Observable<String> =
        dataSource.deleteFile(ids).subscribeOn(Schedulers.io())

    fun getFileList(datumQueryDTO: String): Observable<String> =
        dataSource.getFileList(datumQueryDTO).subscribeOn(Schedulers.io())

    fun updateRead(id: String): Observable<String> =
        dataSource.updateRead(id).subscribeOn(Schedulers.io())

    fun uploadFile(datumFileDTO: String): Observable<String> =
        dataSource.uploadFile(datumFileDTO).subscribeOn(Schedulers.io())


    fun uploadTeamLibs(toTeamFilesDTO: String): Observable<String> =
        dataSource.uploadTeamLibs(toTeamFilesDTO).subscribeOn(Schedulers.io())

    fun rechargeTeamLib(libId: String, settingId: String, payType: String): Observable<String> =
        dataSource.rechargeTeamLib(libId, settingId, payType).subscribeOn(Schedulers.io())

    fun updateFileType(typeId: String, fileIds: String): Observable<String> =
        dataSource.updateFileType(typeId, fileIds).subscribeOn(Schedulers.io())

    fun getSpacePaySetting(): Observable<String> =
        dataSource.getSpacePaySetting()


    /**
     * RenameAction calls this for type 1 with the selected folder's id and the trimmed new name
     * plus suffix.
     */
    fun addFolder(id: String, name: String): Observable<String> =
        dataSource.addFolder(id, name).subscribeOn(Schedulers.io())


    fun deleteDatum(id: String): Observable<String> =
        dataSource.deleteDatum(id).subscribeOn(Schedulers.io())

    /**
     * RenameAction calls this for every type other than 1, with the file's id and the same
     * combined name.
     */
    fun updateName(id: String, name: String): Observable<String> =
        dataSource.updateName(id, name).subscribeOn(Schedulers.io())

}
