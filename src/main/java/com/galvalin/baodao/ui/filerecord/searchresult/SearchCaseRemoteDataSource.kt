/*
 * Implements the case data source by passing each string argument straight to the matching call on
 * the shared RetrofitFactory instance.
 */
package com.galvalin.baodao.ui.filerecord.searchresult

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SearchCaseRemoteDataSource : SearchCaseDataSource {
    override fun addCase(actionCaseDTO: String): Observable<String> {
        // subscribeOn puts the request on the RxJava io scheduler, so it does not run on the
        // subscribing thread.
        return RetrofitFactory.instance.addCase(actionCaseDTO).subscribeOn(Schedulers.io())
    }

    override fun getCaseFileList(caseParamDTO: String): Observable<String> {
        return RetrofitFactory.instance.getCaseFileList(caseParamDTO).subscribeOn(Schedulers.io())
    }

    override fun uploadFileByCase(caseUploadFileDTOS: String): Observable<String> {
        return RetrofitFactory.instance.uploadFileByCase(caseUploadFileDTOS).subscribeOn(Schedulers.io())
    }
}
