package com.galvalin.baodao.ui.folder

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Each method applies subscribeOn(io), so the data-source call starts on an io thread rather than
 * on the caller's thread. This class never switches results back to the main thread.
 */
class FolderRepository(dataSource: FolderRepository2) : BaseRepository<FolderRepository2>(dataSource) {

    fun updateRead3(id: String): Observable<String> {
        return dataSource.updateRead(id).subscribeOn(Schedulers.io())
    }

    fun getFileList3(datumQueryDTO: String): Observable<String> {
        return dataSource.getFileList(datumQueryDTO).subscribeOn(Schedulers.io())
    }

    fun rechargeTeamLib(libId: String, settingId: String, payType: String): Observable<String> {
        return dataSource.rechargeTeamLib2(libId, settingId, payType).subscribeOn(Schedulers.io())
    }

    fun updateFileName3(id: String, name: String): Observable<String> {
        return dataSource.updateFileName(id, name).subscribeOn(Schedulers.io())
    }

    fun addCase6(actionCaseDTO: String): Observable<String> {
        return dataSource.addCase(actionCaseDTO).subscribeOn(Schedulers.io())
    }

    fun uploadTeamLibs3(toTeamFilesDTO: String): Observable<String> {
        return dataSource.uploadTeamLibs(toTeamFilesDTO).subscribeOn(Schedulers.io())
    }

    fun getDatumFileList3(libId: String, datumQueryDTO: String): Observable<String> {
        return dataSource.getDatumFileList(libId, datumQueryDTO).subscribeOn(Schedulers.io())
    }

    /**
     * deleteFiles and deleteDatumFiles call different data-source methods. ids is passed through
     * as a single string.
     */
    fun deleteFiles(ids: String): Observable<String> {
        return dataSource.deleteFile(ids).subscribeOn(Schedulers.io())
    }

    fun uploadFile3(datumFileDTO: String): Observable<String> {
        return dataSource.uploadFile(datumFileDTO).subscribeOn(Schedulers.io())
    }

    fun getPayMsg2(id: String): Observable<String> {
        return dataSource.getPayMsg(id).subscribeOn(Schedulers.io())
    }


    /**
     * Team uploads go through uploadTeamDatumFile, not the uploadFile call that uploadFile3 uses.
     */
    fun uploadTeamDatumFile2(datumFileDTO: String): Observable<String> {
        return dataSource.uploadTeamDatumFile(datumFileDTO).subscribeOn(Schedulers.io())
    }

    fun getSpacePaySetting2(): Observable<String> {
        return dataSource.getSpacePaySetting().subscribeOn(Schedulers.io())
    }

    fun updateFileType3(typeId: String, fileIds: String): Observable<String> {
        return dataSource.updateFileType(typeId, fileIds).subscribeOn(Schedulers.io())
    }

    fun updateName3(id: String, name: String): Observable<String> {
        return dataSource.updateName(id, name).subscribeOn(Schedulers.io())
    }

    /**
     * This uses the two-argument updateRead that takes a library id, whereas updateRead3 uses the
     * single-argument form.
     */
    fun updateReadForLib(libId: String, id: String): Observable<String> {
        return dataSource.updateRead(libId, id).subscribeOn(Schedulers.io())
    }

    fun deleteDatumFiles(ids: String): Observable<String> {
        return dataSource.deleteDatumFile(ids).subscribeOn(Schedulers.io())
    }

}
