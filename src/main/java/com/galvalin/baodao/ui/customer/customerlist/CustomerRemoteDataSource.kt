/*
 * Implements CustomerDataSource by passing each call and its arguments to the shared
 * RetrofitFactory.instance API, with subscription set on RxJava's IO scheduler so network work
 * leaves the calling thread; callers choose the observing thread.
 */
package com.galvalin.baodao.ui.customer.customerlist

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class CustomerRemoteDataSource : CustomerDataSource {
    /**
     * Because the subscribeOn nearest the source wins, later subscribeOn calls downstream do not
     * move this request off the IO pool.
     */
    override fun getCustomerList(): Observable<String> {
        return RetrofitFactory.instance.getCustomerList()
            .subscribeOn(Schedulers.io())
    }

    override fun deleteAddressBookByIds(ids: String): Observable<String> {
        return RetrofitFactory.instance.deleteAddressBookByIds(ids)
            .subscribeOn(Schedulers.io())
    }

    override fun deleteByGroup(sendUserId: String): Observable<String> {
        return RetrofitFactory.instance.deleteByGroup(sendUserId)
            .subscribeOn(Schedulers.io())
    }

    override fun batchImport(addressBooks: String): Observable<String> {
        return RetrofitFactory.instance.batchImport(addressBooks)
            .subscribeOn(Schedulers.io())
    }

    override fun updateRemark(ids: String, remark: String, bgColor: String): Observable<String> {
        return RetrofitFactory.instance.updateRemark(ids, remark, bgColor)
            .subscribeOn(Schedulers.io())
    }
}
