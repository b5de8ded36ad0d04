package com.galvalin.baodao.ui.filerecord

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

//案件数据源
interface CaseDataSource : DataSource {

    /**
     * 添加案件
     * @param actionCaseDTO 请求数据
     */
    fun addCase(actionCaseDTO: String): Observable<String>

    /**
     * 获取案件列表
     * @param caseParamDTO 请求数据
     */
    fun getCaseList(caseParamDTO: String): Observable<String>
}
