/*
 * Wraps a FileLibaryApi data source, passed to BaseRepository, behind load, mark-read and recharge
 * calls. Each call applies subscribeOn(Schedulers.io()) again. In RxJava the subscribeOn nearest
 * the source takes effect, so when the source already sets a scheduler, this outer call does not
 * change the thread.
 */
package com.galvalin.baodao.ui.home.filelibrary

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FileLibaryRepository(dataSource: FileLibaryApi) : BaseRepository<FileLibaryApi>(dataSource) {

    fun loadDatumDetails(id:String): Observable<String> = dataSource.getDatumDetails(id).subscribeOn(Schedulers.io())

    fun loadDatumHome() = dataSource.getDatumHome().subscribeOn(Schedulers.io())

    fun loadFileTypeSetting() = dataSource.getFileTypeSetting().subscribeOn(Schedulers.io())

    fun loadTeamDatumList() = dataSource.getTeamDatumList().subscribeOn(Schedulers.io())

    fun rechargeTeamLib(libId: String, settingId: String, payType: String) = dataSource.rechargeTeamLib3(libId, settingId, payType).subscribeOn(Schedulers.io())

    fun markRead(id: String) = dataSource.updateRead(id).subscribeOn(Schedulers.io())

    fun markReadInLib(libId:String,id: String) = dataSource.updateRead(libId,id).subscribeOn(Schedulers.io())

}
