/*
 * Forwards both order calls unchanged to the ReceiveCusApi data source handed to BaseRepository.
 */
package com.galvalin.baodao.ui.customer.receivecus

import com.galvalin.mvvm.repository.BaseRepository

class ReceiveCusRepository(
        dataSource: ReceiveCusApi
) : BaseRepository<ReceiveCusApi>(dataSource) {


    fun getOrderDetais(id: String) = dataSource.getOrderDetais(id)


    fun receiveTransfer(id : String,is_receive : Int) = dataSource.receiveTransfer(id,is_receive)
}
