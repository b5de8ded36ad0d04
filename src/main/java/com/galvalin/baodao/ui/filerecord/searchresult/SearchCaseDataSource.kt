package com.galvalin.baodao.ui.filerecord.searchresult

import c.a.o
import com.galvalin.mvvm.repository.DataSource

/**
 * All three calls take and return plain Strings; no typed objects cross this boundary.
 */
interface SearchCaseDataSource : DataSource {
    fun addCase(actionCaseDTO: String): o<String>

    fun getCaseFileList(caseParamDTO: String): o<String>

    fun uploadFileByCase(caseUploadFileDTOS: String): o<String>
}
