package com.galvalin.baodao.ui.filerecord.searchresult

import c.a.i0.b_2
import c.a.o
import com.galvalin.mvvm.repository.BaseRepository

/**
 * Forwards each call to the data source and applies b(b_2.b()) again, as the remote source already
 * does.
 */
class SearchFileRepository(dataSource: SearchCaseDataSource) : BaseRepository<SearchCaseDataSource>(dataSource) {

    fun addCase(actionCaseDTO: String): o<String> {
        return dataSource.addCase(actionCaseDTO).b(b_2.b())
    }

    fun getCaseFileList(caseParamDTO: String): o<String> {
        return dataSource.getCaseFileList(caseParamDTO).b(b_2.b())
    }

    fun uploadFileByCase(caseUploadFileDTOS: String): o<String> {
        return dataSource.uploadFileByCase(caseUploadFileDTOS).b(b_2.b())
    }
}
