/*
 * Forwards monthly plan, message setting and student requests to a MonthPlanApi source. Each call
 * returns the raw String reply as an Observable, and parsing is left to callers.
 */
package com.galvalin.baodao.ui.home.record.monthplan

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class MonthPlanModel(dataSource: MonthPlanApi) : BaseRepository<MonthPlanApi>(dataSource) {
    /**
     * In RxJava the subscribeOn nearest the source picks the thread, so this io hop has an effect
     * only when the source sets none.
     */
    fun getUpdatePlan(updateTime: String): Observable<String> =
        dataSource.getPlans(updateTime).subscribeOn(Schedulers.io())

    fun deletePlanByIds(ids: String): Observable<String> =
        dataSource.deletePlanByIds(ids).subscribeOn(Schedulers.io())

    /**
     * These three calls add no scheduler, so their thread comes from the source.
     */
    fun saveOrUpdatePlan(planInfo: String): Observable<String> = dataSource.batchSaveOrUpdatePlan(planInfo)
    fun getMessageSetting(userId: String): Observable<String> = dataSource.getMessageSetting(userId)
    fun updateSetting(id: String, isAdd2: Int): Observable<String> = dataSource.updateSetting(id, isAdd2)
    fun getStudents(): Observable<String> = dataSource.getStudents().subscribeOn(Schedulers.io())
}
