/*
 * Sends the profile update through the shared Retrofit service instance.
 */
package com.galvalin.baodao.ui.regist.completeinfo

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CompleteInfoRemoteDataSource : CompleteInfoDataSource {

    override fun updateInfo(
        userId: String,
        name: String, headImg: String, gender: Int, companyName: String, deptId: String,
        superiorPhone: String, position: String, inductionTime: String, teacher: String
    ): Observable<String> {
        // The call is subscribed on the io scheduler, so the request runs off the main thread; the
        // caller chooses the thread it observes on.
        return RetrofitFactory.instance
            .updateInfo(
                userId,
                name, headImg, gender, companyName, deptId,
                superiorPhone, position, inductionTime
            )
            .subscribeOn(Schedulers.io())
    }

}
