package com.galvalin.baodao.ui.customer.transferperson

import c.a.o
import com.galvalin.baodao.api.RetrofitFactory

class RetrofitTransferPersonDataSource: TransferPersonDataSource {


    /**
     * Uses the shared RetrofitFactory instance.
     */
    override fun getCompanyUsers(): o<String> {
        return RetrofitFactory.instance
                .getCompanyUsers()
                .b(c.a.i0.b.b())
    }
}
