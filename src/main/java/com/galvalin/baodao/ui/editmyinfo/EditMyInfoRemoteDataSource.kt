/*
 * Implements the data source by calling the shared Retrofit service's updateInfo endpoint,
 * subscribed on the IO scheduler so the request leaves the main thread; the reply body arrives as
 * a plain String.
 */
package com.galvalin.baodao.ui.editmyinfo

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class EditMyInfoRemoteDataSource : EditMyInfoDataSource {
    override fun updateInfo(userId: String, name: String, headImg: String,
                            gender: Int, companyName: String, deptId: String,
                            superiorPhone: String, position: String, inductionTime: String, teacher: String): Observable<String> {
        return RetrofitFactory.instance
                .updateInfo(userId, name, headImg, gender, companyName, deptId, superiorPhone, position, inductionTime).subscribeOn(Schedulers.io())
    }
}
