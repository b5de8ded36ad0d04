/*
 * Declares the transfer screen's two data calls, the customer list and a transfer submit, both as
 * Observable<String>.
 */
package com.galvalin.baodao.ui.customer.transfer

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface TransferCusDataSource :DataSource{
    val customerList: Observable<String>

    fun toTransfer(transferDTO: String): Observable<String>
}
