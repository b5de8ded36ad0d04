package com.galvalin.baodao.ui.customer.transferperson

import c.a.o
import com.galvalin.mvvm.repository.BaseRepository

class TransferPersonRepository(dataSource: TransferPersonDataSource): BaseRepository<TransferPersonDataSource>(dataSource) {

    /**
     * Passes straight through to the data source.
     */
    fun fetchCompanyUsers(): o<String> {
        return dataSource.getCompanyUsers()
    }
}
