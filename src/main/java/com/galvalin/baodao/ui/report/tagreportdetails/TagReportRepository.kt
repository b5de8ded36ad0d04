/*
 * Puts every TagReportService call on the RxJava io scheduler and hands back the raw JSON
 * Observable unchanged, for the view model to observe on the main thread.
 */
package com.galvalin.baodao.ui.report.tagreportdetails

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class TagReportRepository(dataSource: TagReportService) :
    BaseRepository<TagReportService>(dataSource) {

    /**
     * details is the endpoint name the view model chooses by report type; year is passed as it is.
     */
    fun fetchDetailsReport(
        details: String,
        userId: String,
        token: String,
        scope: Int,
        role: Int,
        groupId: String,
        year: Int?
    ) =
        dataSource.getDetailsReport(details, userId, token, scope, role, groupId, year)
            .subscribeOn(Schedulers.io())

    fun fetchUserGroups(
        userId: String
    ) =
        dataSource.getUserGroup(userId)
            .subscribeOn(Schedulers.io())

}
