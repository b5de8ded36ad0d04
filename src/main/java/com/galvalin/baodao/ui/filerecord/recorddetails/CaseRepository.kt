package com.galvalin.baodao.ui.filerecord.recorddetails

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class CaseRepository(dataSource: CaseDataSource) : BaseRepository<CaseDataSource>(dataSource) {
    /**
     * 删除案件
     *
     * @param id 案件id
     */
    fun deleteCase2(id: String) = dataSource.deleteCase(id).b(Schedulers.io())

    /**
     * 获取指定案件
     *
     * @param id 案件id
     * @return 案件详细
     */
    fun getCaseDetails2(id: String) = dataSource.getCaseDetails(id).b(Schedulers.io())


    fun addCase3(actionCaseDTO: String) = dataSource.addCase(actionCaseDTO).b(Schedulers.io())

    /**
     * 发送文件到案件
     */
    fun uploadFileByCase2(caseUploadFileDTOS: String) = dataSource.uploadFileByCase(caseUploadFileDTOS).b(Schedulers.io())
}
