/*
 * Passes the edit screen's calls straight to its data source and adds another subscribeOn(io);
 * when the source already applies its own, as the remote one does, that inner one decides the
 * thread.
 */
package com.galvalin.baodao.ui.editcasetype

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EditcasetypeRepository(dataSource: EditcasetypeDataSource): BaseRepository<EditcasetypeDataSource>(dataSource){
    fun saveOrUpdateActionCase(typeName: String, id: String): Observable<String>{
        return dataSource.saveOrUpdateActionCase(typeName,id).subscribeOn(Schedulers.io())
    }

    fun deleteActioncase(id: String): Observable<String>{
        return dataSource.deleteActioncase(id).subscribeOn(Schedulers.io())
    }
}
