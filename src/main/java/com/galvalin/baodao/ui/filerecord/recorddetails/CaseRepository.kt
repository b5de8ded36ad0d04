/*
 * Passes every case request straight to its CaseDataSource and asks RxJava to subscribe on the io
 * scheduler, which keeps network work off the main thread.
 */
package com.galvalin.baodao.ui.filerecord.recorddetails

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class CaseRepository(dataSource: CaseDataSource) : BaseRepository<CaseDataSource>(dataSource) {
    /**
     * 删除案件
     *
     * @param id 案件id
     */
    fun deleteCase(id: String) = dataSource.deleteCase(id).subscribeOn(Schedulers.io())

    /**
     * 获取指定案件
     *
     * @param id 案件id
     * @return 案件详细
     */
    fun getCaseDetails(id: String) = dataSource.getCaseDetails(id).subscribeOn(Schedulers.io())


    /**
     * The new case arrives already serialized as a string, and the reply comes back as a string.
     */
    fun addCase(actionCaseDTO: String) = dataSource.addCase(actionCaseDTO).subscribeOn(Schedulers.io())

    /**
     * 发送文件到案件
     */
    fun uploadFileByCase(caseUploadFileDTOS: String) = dataSource.uploadFileByCase(caseUploadFileDTOS).subscribeOn(Schedulers.io())
}
