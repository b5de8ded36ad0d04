/*
 * Wraps two calls on RetrofitFactory.instance, fetching the customer list and submitting a
 * transfer, both subscribed on the RxJava IO scheduler.
 */
package com.galvalin.baodao.ui.customer.transfer

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class TransferServiceImpl : TransferCusDataSource {
    /**
     * Each read builds a new request Observable.
     */
    override val customerList: Observable<String>
        get() = RetrofitFactory.instance.getCustomerList()
                .subscribeOn(Schedulers.io())

    override fun toTransfer(transferDTO: String): Observable<String> {
        return RetrofitFactory.instance.toTransfer(transferDTO)
                .subscribeOn(Schedulers.io())
    }
}
