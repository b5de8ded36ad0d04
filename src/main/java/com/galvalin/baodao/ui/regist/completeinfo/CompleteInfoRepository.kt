/*
 * Passes every profile field unchanged to its data source's updateInfo. It returns the resulting
 * Observable of response text, subscribed on the io scheduler.
 */
package com.galvalin.baodao.ui.regist.completeinfo

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CompleteInfoRepository(dataSource: CompleteInfoDataSource) :
    BaseRepository<CompleteInfoDataSource>(dataSource) {

    fun updateInfo(
        userId: String,
        name: String,
        headImg: String,
        gender: Int,
        companyName: String,
        deptId: String,
        superiorPhone: String,
        position: String,
        inductionTime: String,
        teacher: String
    ): Observable<String> = dataSource.updateInfo(
        userId,
        name,
        headImg,
        gender,
        companyName,
        deptId,
        superiorPhone,
        position,
        inductionTime,
        teacher
    ).subscribeOn(Schedulers.io())
}
