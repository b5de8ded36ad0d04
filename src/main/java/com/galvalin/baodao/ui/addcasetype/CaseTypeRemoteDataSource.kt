package com.galvalin.baodao.ui.addcasetype

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CaseTypeRemoteDataSource : CaseTypeDataSource {
    /**
     * Returns the raw response body string; reading the status is left to the caller.
     */
    override fun saveOrUpdateCaseTypeInDatum(typeName: String, fileIds: String): Observable<String> {
        return  RetrofitFactory.instance.saveOrUpdateCaseTypeInDatum(typeName,
            fileIds).subscribeOn(Schedulers.io())

    }

    /**
     * Always asks for the fixed arguments 1 and 99999; the caller gets the raw response string.
     */
    override fun getNotTypeFileList2(): Observable<String> {
        return RetrofitFactory.instance.getNotTypeFileList(1,99999).subscribeOn(Schedulers.io())
    }
}
