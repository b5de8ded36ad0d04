/*
 * Declares the three case operations, each taking one string argument and returning an Observable
 * of the string response.
 */
package com.galvalin.baodao.ui.filerecord.searchresult

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface SearchCaseDataSource : DataSource {
    fun addCase(actionCaseDTO: String): Observable<String>

    fun getCaseFileList(caseParamDTO: String): Observable<String>

    fun uploadFileByCase(caseUploadFileDTOS: String): Observable<String>
}
