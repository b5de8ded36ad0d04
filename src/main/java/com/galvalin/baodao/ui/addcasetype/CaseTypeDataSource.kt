package com.galvalin.baodao.ui.addcasetype

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

/**
 * Both methods emit raw JSON response strings; callers read "status", "data" and "errorMsg" from
 * them.
 */
interface CaseTypeDataSource : DataSource{
    fun saveOrUpdateCaseTypeInDatum(typeName:String, fileIds:String) : Observable<String>

    fun getNotTypeFileList2() : Observable<String>
}
