/*
 * Passes a case string to the Retrofit client's addCase call.
 */
package com.galvalin.baodao.ui.sendfile

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SendFileRepositoryImpl  : SendFileDataSource {
    /**
     *  发送案件
     */
    override fun addCase(actionCaseDTO: String): Observable<String> {
        // subscribeOn moves the request onto the IO scheduler, off the caller's thread.
        return RetrofitFactory.instance.addCase(actionCaseDTO).subscribeOn(Schedulers.io())
    }

}
