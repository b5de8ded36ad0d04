/*
 * Implements CaseDataSource with the shared RetrofitFactory.instance service, sending both the
 * add-case and case-list request strings and subscribing each call on the RxJava io scheduler.
 */
package com.galvalin.baodao.ui.filerecord

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RetrofitCaseDataSource : CaseDataSource {

    override fun addCase(actionCaseDTO: String): Observable<String> =
        RetrofitFactory.instance.addCase(actionCaseDTO)
            .subscribeOn(Schedulers.io())

    override fun getCaseList(caseParamDTO: String): Observable<String> =
        RetrofitFactory.instance.getCaseList(caseParamDTO)
            .subscribeOn(Schedulers.io())
}
