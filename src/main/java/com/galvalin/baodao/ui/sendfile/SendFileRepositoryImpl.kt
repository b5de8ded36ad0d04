package com.galvalin.baodao.ui.sendfile

import c.a.o
import c.a.i0.b_2
import com.galvalin.baodao.api.RetrofitFactory

class SendFileRepositoryImpl  : SendFileDataSource {
    /**
     *  发送案件
     */
    override fun addCase(actionCaseDTO: String): o<String> {
        // The case arrives as a String and is sent unchanged.
        return RetrofitFactory.instance.addCase(actionCaseDTO).b(b_2.b())
    }

}
