/*
 * Passes case requests from callers to a CaseDataSource unchanged, and subscribes both of them,
 * adding a case and fetching the case list, on the RxJava io scheduler.
 */
package com.galvalin.baodao.ui.filerecord

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CaseRepository(dataSource: CaseDataSource) : BaseRepository<CaseDataSource>(dataSource) {

    fun addCase(actionCaseDTO: String): Observable<String> =
        dataSource.addCase(actionCaseDTO)
            .subscribeOn(Schedulers.io())

    fun getCaseList(caseParamDTO: String): Observable<String> =
        dataSource.getCaseList(caseParamDTO)
            .subscribeOn(Schedulers.io())
}
