/*
 * Implements MyFileApi by forwarding each call to the shared RetrofitFactory.instance service and
 * subscribing it on Schedulers.io. MyFileRepository may wrap this class and add its own
 * subscribeOn(Schedulers.io()); in that case RxJava uses the one applied here, nearest the source,
 * so the request thread is fixed at this layer.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RetrofitMyFileApi : MyFileApi {
    /**
     * Each method returns the service's Observable changed only in its scheduler, so the String it
     * emits is whatever the service call emits.
     */
    override fun getDatumHome(): Observable<String> = RetrofitFactory.instance.getDatumHome().subscribeOn(Schedulers.io())

    override fun addCase(actionCaseDTO: String): Observable<String> = RetrofitFactory.instance.addCase(actionCaseDTO).subscribeOn(Schedulers.io())

    override fun deleteFile(ids: String): Observable<String> = RetrofitFactory.instance.deleteFile(ids).subscribeOn(Schedulers.io())

    override fun getFileList(datumQueryDTO: String): Observable<String> = RetrofitFactory.instance.getFileList(datumQueryDTO).subscribeOn(Schedulers.io())


    override fun updateRead(id: String): Observable<String> = RetrofitFactory.instance.updateRead(id).subscribeOn(Schedulers.io())


    override fun uploadFile(datumFileDTO: String): Observable<String> = RetrofitFactory.instance.uploadFile(datumFileDTO).subscribeOn(Schedulers.io())


    override fun uploadTeamLibs(toTeamFilesDTO: String): Observable<String> = RetrofitFactory.instance.uploadTeamLibs(toTeamFilesDTO).subscribeOn(Schedulers.io())


    override fun rechargeTeamLib(libId: String, settingId: String, payType: String): Observable<String> = RetrofitFactory.instance.rechargeTeamLib(settingId, payType).subscribeOn(Schedulers.io())


    override fun updateFileType(typeId: String, fileIds: String): Observable<String> = RetrofitFactory.instance.updateFileType(typeId, fileIds).subscribeOn(Schedulers.io())


    override fun getSpacePaySetting(): Observable<String> = RetrofitFactory.instance.getSpacePaySetting().subscribeOn(Schedulers.io())


    /**
     * Reached for folder renames through MyFileRepository.addFolder, with the name already trimmed
     * and suffixed.
     */
    override fun addFolder(id: String, name: String): Observable<String> = RetrofitFactory.instance.addFolder(id, name).subscribeOn(Schedulers.io())


    override fun deleteDatum(id: String): Observable<String> = RetrofitFactory.instance.deleteDatum(id).subscribeOn(Schedulers.io())

    override fun updateName(id: String, name: String): Observable<String> = RetrofitFactory.instance.updateName(id, name).subscribeOn(Schedulers.io())
}
