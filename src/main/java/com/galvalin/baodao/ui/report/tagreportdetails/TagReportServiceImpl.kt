/*
 * Backs TagReportService with the shared Retrofit instance. Each call subscribes on the io
 * scheduler; in RxJava the subscribeOn nearest the source decides the thread, so the repository's
 * second subscribeOn leaves this choice in place.
 */
package com.galvalin.baodao.ui.report.tagreportdetails

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.schedulers.Schedulers

class TagReportServiceImpl : TagReportService {


    override fun getDetailsReport(
        details: String,
        userId: String,
        token: String,
        scope: Int,
        role: Int,
        groupId: String,
        year: Int?
    ) =
        RetrofitFactory.instance.getDetailsReport(details, userId, token, scope, role, groupId, year)
            .subscribeOn(Schedulers.io())


    override fun getUserGroup(userId: String) =
        RetrofitFactory.instance.getUserGroup(userId)
            .subscribeOn(Schedulers.io())


}
