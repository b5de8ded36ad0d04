package com.galvalin.baodao.ui.addcasetype

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CaseTypeRepository(dataSource: CaseTypeDataSource) : BaseRepository<CaseTypeDataSource>(dataSource) {
    /**
     * Both calls run their upstream on the IO scheduler; callers only choose where results are
     * observed.
     */
    fun saveOrUpdateCaseType(typeName:String, fileIds:String) : Observable<String> {
      return  dataSource.saveOrUpdateCaseTypeInDatum(typeName, fileIds).subscribeOn(Schedulers.io())
    }

    fun getNotTypeFileList() : Observable<String>{
        return dataSource.getNotTypeFileList2().subscribeOn(Schedulers.io())
    }
}
