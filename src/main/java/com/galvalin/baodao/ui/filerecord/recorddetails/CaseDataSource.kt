package com.galvalin.baodao.ui.filerecord.recorddetails

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface CaseDataSource : DataSource {

    /**
     * 删除案件
     *
     * @param id 案件id
     */
    fun deleteCase(id: String): Observable<String>

    /**
     * 获取指定案件
     *
     * @param id 案件id
     * @return 案件详细
     */
    fun getCaseDetails(id: String): Observable<String>

    fun addCase(actionCaseDTO: String): Observable<String>
    /**
     * 发送文件到案件
     */
    fun uploadFileByCase(caseUploadFileDTOS: String): Observable<String>
}
