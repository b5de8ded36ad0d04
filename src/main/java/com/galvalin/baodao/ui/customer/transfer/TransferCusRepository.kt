/*
 * Forwards the transfer and customer-list calls straight to the data source from BaseRepository,
 * with no caching or mapping.
 */
package com.galvalin.baodao.ui.customer.transfer

import com.galvalin.mvvm.repository.BaseRepository

class TransferCusRepository(
     dataSource: TransferCusDataSource
) : BaseRepository<TransferCusDataSource>(dataSource){

    fun transfer(
        transferDTO: String
    ) = dataSource.toTransfer(transferDTO)


    fun loadCustomerList() = dataSource.customerList
}
