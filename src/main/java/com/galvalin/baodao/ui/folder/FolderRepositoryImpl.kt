/*
 * Implements FolderRepository2 by forwarding each call to a method on the shared
 * RetrofitFactory.instance, which is looked up anew on every call. The result is that method's
 * Observable with subscribeOn(Schedulers.io()) added. The class keeps no state of its own, and
 * only rechargeTeamLib2 calls a method with a different name. The scheduler applies once a caller
 * subscribes, so the upstream work starts on an IO thread at that point.
 */
package com.galvalin.baodao.ui.folder

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * It has no fields, so sharing one instance behaves the same as creating a new one for each
 * caller.
 */
class FolderRepositoryImpl : FolderRepository2 {
    override fun rechargeTeamLib2(libId: String, settingId: String, payType: String): Observable<String> {
        return RetrofitFactory.instance.rechargeTeamLib(settingId, payType).subscribeOn(Schedulers.io())
    }

    override fun addCase(actionCaseDTO: String): Observable<String> {
        // subscribeOn moves the subscription, and with it the upstream work, onto the IO
        // scheduler. No observeOn is applied here, so results also arrive on a background thread,
        // and UI code must switch to the main thread before touching views.
        return RetrofitFactory.instance.addCase(actionCaseDTO).subscribeOn(Schedulers.io())
    }

    override fun deleteDatumFile(ids: String): Observable<String> {
        return RetrofitFactory.instance.deleteDatumFile(ids).subscribeOn(Schedulers.io())
    }

    override fun deleteFile(ids: String): Observable<String> {
        return RetrofitFactory.instance.deleteFile(ids).subscribeOn(Schedulers.io())
    }

    override fun getDatumFileList(libId: String, datumQueryDTO: String): Observable<String> {
        return RetrofitFactory.instance.getDatumFileList(libId, datumQueryDTO).subscribeOn(Schedulers.io())
    }

    override fun getFileList(datumQueryDTO: String): Observable<String> {
        return RetrofitFactory.instance.getFileList(datumQueryDTO).subscribeOn(Schedulers.io())
    }

    override fun getPayMsg(id: String): Observable<String> {
        return RetrofitFactory.instance.getPayMsg(id).subscribeOn(Schedulers.io())
    }

    override fun getSpacePaySetting(): Observable<String> {
        return RetrofitFactory.instance.getSpacePaySetting().subscribeOn(Schedulers.io())
    }

    override fun updateFileName(id: String, name: String): Observable<String> {
        return RetrofitFactory.instance.updateFileName(id, name).subscribeOn(Schedulers.io())
    }

    override fun updateFileType(typeId: String, fileIds: String): Observable<String> {
        return RetrofitFactory.instance.updateFileType(typeId, fileIds).subscribeOn(Schedulers.io())
    }

    override fun updateName(id: String, name: String): Observable<String> {
        return RetrofitFactory.instance.updateName(id, name).subscribeOn(Schedulers.io())
    }

    override fun updateRead(id: String): Observable<String> {
        return RetrofitFactory.instance.updateRead(id).subscribeOn(Schedulers.io())
    }

    override fun uploadFile(datumFileDTO: String): Observable<String> {
        return RetrofitFactory.instance.uploadFile(datumFileDTO).subscribeOn(Schedulers.io())
    }

    override fun uploadTeamDatumFile(datumFileDTO: String): Observable<String> {
        return RetrofitFactory.instance.uploadTeamDatumFile(datumFileDTO).subscribeOn(Schedulers.io())
    }

    override fun uploadTeamLibs(toTeamFilesDTO: String): Observable<String> {
        return RetrofitFactory.instance.uploadTeamLibs(toTeamFilesDTO).subscribeOn(Schedulers.io())
    }

    override fun updateRead(libId: String, id: String): Observable<String> {
        // This is the two-argument updateRead overload, chosen by arity through FolderRepository2.
        // It forwards libId and id in the same order they were given.
        return RetrofitFactory.instance.updateRead(libId, id).subscribeOn(Schedulers.io())
    }

}
