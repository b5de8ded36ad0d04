/*
 * Implements CaseDataSource by calling the matching method on the shared RetrofitFactory instance
 * and subscribing on the io scheduler, so each Observable emits the server's reply as a string.
 */
package com.galvalin.baodao.ui.filerecord.recorddetails

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.schedulers.Schedulers

class RetrofitCaseDataSource : CaseDataSource {
    /**
     * 删除案件
     *
     * @param id 案件id
     */
    override fun deleteCase(id: String) = RetrofitFactory.instance.deleteCase(id).subscribeOn(Schedulers.io())

    /**
     * 获取指定案件
     *
     * @param id 案件id
     * @return 案件详细
     */
    override fun getCaseDetails(id: String) = RetrofitFactory.instance.getCaseDetails(id).subscribeOn(Schedulers.io())

    /**
     * The case DTO is sent as the caller's already-serialized string.
     */
    override fun addCase(actionCaseDTO: String) = RetrofitFactory.instance.addCase(actionCaseDTO).subscribeOn(Schedulers.io())

    /**
     * 发送文件到案件
     */
    override fun uploadFileByCase(caseUploadFileDTOS: String) =
        RetrofitFactory.instance.uploadFileByCase(caseUploadFileDTOS).subscribeOn(Schedulers.io())
}
