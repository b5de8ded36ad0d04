package com.galvalin.baodao.ui.customer.transfer

import c.a.o
import com.galvalin.mvvm.repository.DataSource

interface TransferCusDataSource :DataSource{
    val customerList: o<String>

    fun toTransfer(transferDTO: String): o<String>
}
