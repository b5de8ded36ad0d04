/*
 * Implements ReceiveCusApi by forwarding each call to the shared Retrofit service from
 * RetrofitFactory and subscribing it on the RxJava IO scheduler, so the request runs off the
 * caller's thread.
 */
package com.galvalin.baodao.ui.customer.receivecus

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ReceiveCusRemoteSource : ReceiveCusApi {

    override fun getOrderDetais(id: String): Observable<String> {
        return RetrofitFactory.instance.getOrderDetais(id)
                .subscribeOn(Schedulers.io())

    }

    override fun receiveTransfer(id: String, is_receive: Int): Observable<String> {
        return RetrofitFactory.instance.receiveTransfer(id,is_receive)
                .subscribeOn(Schedulers.io())
    }
}
