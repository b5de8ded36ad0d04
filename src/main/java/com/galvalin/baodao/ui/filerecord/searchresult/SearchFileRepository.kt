package com.galvalin.baodao.ui.filerecord.searchresult

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Forwards each call to the data source and applies subscribeOn(Schedulers.io()) again, as the remote source already
 * does.
 */
class SearchFileRepository(dataSource: SearchCaseDataSource) : BaseRepository<SearchCaseDataSource>(dataSource) {

    fun addCase(actionCaseDTO: String): Observable<String> {
        return dataSource.addCase(actionCaseDTO).subscribeOn(Schedulers.io())
    }

    fun getCaseFileList(caseParamDTO: String): Observable<String> {
        return dataSource.getCaseFileList(caseParamDTO).subscribeOn(Schedulers.io())
    }

    fun uploadFileByCase(caseUploadFileDTOS: String): Observable<String> {
        return dataSource.uploadFileByCase(caseUploadFileDTOS).subscribeOn(Schedulers.io())
    }
}
