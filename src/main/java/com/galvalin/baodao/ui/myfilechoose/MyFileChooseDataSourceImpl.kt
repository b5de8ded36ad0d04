/*
 * Backs the picker API with calls on RetrofitFactory.instance, each subscribed on the IO scheduler
 * so the request runs off the main thread.
 */
package com.galvalin.baodao.ui.myfilechoose

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MyFileChooseDataSourceImpl : MyFileChooseApi {

    /**
     * The parameter is the JSON-serialised query that the view model builds and passes through the
     * repository.
     */
    override fun getFileList(datumQueryDTO: String): Observable<String> {
        return RetrofitFactory.instance
            .getFileList(datumQueryDTO)
            .subscribeOn(Schedulers.io())
    }

    override fun getDatumHome(): Observable<String> {
        return RetrofitFactory.instance.getDatumHome()
            .subscribeOn(Schedulers.io())
    }
}
