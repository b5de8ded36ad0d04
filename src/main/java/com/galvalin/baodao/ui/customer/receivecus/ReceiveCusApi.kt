/*
 * Declares the order-detail and receive-transfer calls, each emitting the response as a JSON
 * string.
 */
package com.galvalin.baodao.ui.customer.receivecus

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface ReceiveCusApi : DataSource {

    fun getOrderDetais(id : String) : Observable<String>

    fun receiveTransfer(id : String,is_receive : Int) : Observable<String>

}
