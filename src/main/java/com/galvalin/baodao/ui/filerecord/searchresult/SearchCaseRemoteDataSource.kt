package com.galvalin.baodao.ui.filerecord.searchresult

import c.a.i0.b_2
import c.a.o
import com.galvalin.baodao.api.RetrofitFactory

/**
 * Request bodies arrive already serialized as Strings and raw String responses are returned
 * unparsed.
 */
class SearchCaseRemoteDataSource : SearchCaseDataSource {
    override fun addCase(actionCaseDTO: String): o<String> {
        return RetrofitFactory.instance.addCase(actionCaseDTO).b(b_2.b())
    }

    override fun getCaseFileList(caseParamDTO: String): o<String> {
        return RetrofitFactory.instance.getCaseFileList(caseParamDTO).b(b_2.b())
    }

    override fun uploadFileByCase(caseUploadFileDTOS: String): o<String> {
        return RetrofitFactory.instance.uploadFileByCase(caseUploadFileDTOS).b(b_2.b())
    }
}
