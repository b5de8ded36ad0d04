/*
 * Implements both upload calls by forwarding to the shared Retrofit service and subscribing on the
 * IO scheduler, which keeps network work off the caller's thread.
 */
package com.galvalin.baodao.ui.uploadfile

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UploadFileRemoteDataSource:UploadFileDataSource {
    override fun uploadFile(requestBody: String): Observable<String> {
        return RetrofitFactory.instance.uploadFile(requestBody)
                .subscribeOn(Schedulers.io())
    }

    override fun uploadTeamDatumFile(requestBody: String): Observable<String> {
        return RetrofitFactory.instance.uploadTeamDatumFile(requestBody)
                .subscribeOn(Schedulers.io())

    }
}
