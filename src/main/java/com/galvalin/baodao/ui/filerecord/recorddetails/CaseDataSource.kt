package com.galvalin.baodao.ui.filerecord.recorddetails

import c.a.o
import com.galvalin.mvvm.repository.DataSource

interface CaseDataSource : DataSource {

    /**
     * 删除案件
     *
     * @param id 案件id
     */
    fun deleteCase(id: String): o<String>

    /**
     * 获取指定案件
     *
     * @param id 案件id
     * @return 案件详细
     */
    fun getCaseDetails(id: String): o<String>

    fun addCase(actionCaseDTO: String): o<String>
    /**
     * 发送文件到案件
     */
    fun uploadFileByCase(caseUploadFileDTOS: String): o<String>
}
