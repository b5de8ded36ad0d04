/*
 * Thin repository that forwards profile updates unchanged to its data source. The extra
 * subscribeOn(io) has no effect, since in RxJava the subscribeOn closest to the source, the remote
 * one, picks the thread.
 */
package com.galvalin.baodao.ui.editmyinfo

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class EditMyInfoRepository(dataSource: EditMyInfoDataSource) : BaseRepository<EditMyInfoDataSource>(dataSource) {
    fun updateInfo(userId: String, name: String, headImg: String,
                   gender: Int, companyName: String, deptId: String,
                   superiorPhone: String, position: String, inductionTime: String, teacher: String): Observable<String> {
        return dataSource.updateInfo(userId, name, headImg, gender, companyName, deptId, superiorPhone, position, inductionTime, teacher).subscribeOn(Schedulers.io())
    }
}
