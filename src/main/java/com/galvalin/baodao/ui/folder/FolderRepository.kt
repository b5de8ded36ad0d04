/*
 * Wraps each call of the FolderRepository2 data source in an Observable<String> that subscribes on
 * the RxJava IO scheduler, so the request starts off the caller's thread. Every method passes its
 * string arguments through unchanged and adds no mapping, caching or error handling. Results and
 * errors reach subscribers exactly as the data source emits them. Only subscribeOn is set here, so
 * downstream work also runs on an IO thread unless the caller adds observeOn.
 */
package com.galvalin.baodao.ui.folder

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FolderRepository(dataSource: FolderRepository2) : BaseRepository<FolderRepository2>(dataSource) {

    fun updateRead(id: String): Observable<String> {
        return dataSource.updateRead(id).subscribeOn(Schedulers.io())
    }

    fun getFileList(datumQueryDTO: String): Observable<String> {
        return dataSource.getFileList(datumQueryDTO).subscribeOn(Schedulers.io())
    }

    fun rechargeTeamLib(libId: String, settingId: String, payType: String): Observable<String> {
        // Forwards to the data source's rechargeTeamLib2, keeping libId, settingId and payType in
        // the same order.
        return dataSource.rechargeTeamLib2(libId, settingId, payType).subscribeOn(Schedulers.io())
    }

    fun updateFileName3(id: String, name: String): Observable<String> {
        // Delegates to updateFileName on the data source, with id first and name second.
        return dataSource.updateFileName(id, name).subscribeOn(Schedulers.io())
    }

    fun addCase(actionCaseDTO: String): Observable<String> {
        return dataSource.addCase(actionCaseDTO).subscribeOn(Schedulers.io())
    }

    fun uploadTeamLibs(toTeamFilesDTO: String): Observable<String> {
        return dataSource.uploadTeamLibs(toTeamFilesDTO).subscribeOn(Schedulers.io())
    }

    fun getDatumFileList(libId: String, datumQueryDTO: String): Observable<String> {
        // libId goes first and datumQueryDTO second, both forwarded as given.
        return dataSource.getDatumFileList(libId, datumQueryDTO).subscribeOn(Schedulers.io())
    }

    /**
     * deleteFile and deleteDatumFile call different data-source methods. ids is passed through
     * as a single string.
     */
    fun deleteFile(ids: String): Observable<String> {
        return dataSource.deleteFile(ids).subscribeOn(Schedulers.io())
    }

    fun uploadFile(datumFileDTO: String): Observable<String> {
        return dataSource.uploadFile(datumFileDTO).subscribeOn(Schedulers.io())
    }

    fun getPayMsg(id: String): Observable<String> {
        return dataSource.getPayMsg(id).subscribeOn(Schedulers.io())
    }


    /**
     * Team uploads go through uploadTeamDatumFile, not the uploadFile call above.
     */
    fun uploadTeamDatumFile(datumFileDTO: String): Observable<String> {
        return dataSource.uploadTeamDatumFile(datumFileDTO).subscribeOn(Schedulers.io())
    }

    fun getSpacePaySetting(): Observable<String> {
        return dataSource.getSpacePaySetting().subscribeOn(Schedulers.io())
    }

    fun updateFileType(typeId: String, fileIds: String): Observable<String> {
        return dataSource.updateFileType(typeId, fileIds).subscribeOn(Schedulers.io())
    }

    fun updateName3(id: String, name: String): Observable<String> {
        // Delegates to the data source's updateName, which is a different call from the
        // updateFileName used by updateFileName3.
        return dataSource.updateName(id, name).subscribeOn(Schedulers.io())
    }

    /**
     * This uses the two-argument updateRead that takes a library id, whereas the other updateRead uses
     * the single-argument form.
     */
    fun updateRead(libId: String, id: String): Observable<String> {
        return dataSource.updateRead(libId, id).subscribeOn(Schedulers.io())
    }

    /**
     * Like deleteFile, this takes all ids as one string and hands it unchanged to deleteDatumFile.
     */
    fun deleteDatumFile(ids: String): Observable<String> {
        return dataSource.deleteDatumFile(ids).subscribeOn(Schedulers.io())
    }

}
