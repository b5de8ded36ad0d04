/*
 * Implements MonthPlanApi by calling the shared RetrofitFactory.instance service once per method.
 * Every request subscribes on the io scheduler, so network work stays off the caller's thread.
 * Replies are passed on as unparsed String Observables.
 */
package com.galvalin.baodao.ui.home.record.monthplan

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class RetrofitMonthPlanDataSource : MonthPlanApi {
    /**
     * Sends updateTime together with the fixed strings "999999" and "1". What those fixed values
     * mean is decided by getUpdatePlanList.
     */
    override fun getPlans(updateTime: String): Observable<String> =
        RetrofitFactory.instance.getUpdatePlanList(updateTime, "999999", "1").subscribeOn(
            Schedulers.io()
        )

    override fun deletePlanByIds(ids: String): Observable<String> =
        RetrofitFactory.instance.deletePlanByIds(ids).subscribeOn(Schedulers.io())

    override fun batchSaveOrUpdatePlan(planInfo: String): Observable<String> =
        RetrofitFactory.instance.batchSaveOrUpdatePlan(planInfo).subscribeOn(Schedulers.io())

    override fun getMessageSetting(userId: String): Observable<String> =
        RetrofitFactory.instance.getMessageSetting(userId).subscribeOn(Schedulers.io())

    override fun updateSetting(id: String, isAdd2: Int): Observable<String> {
        return RetrofitFactory.instance.updateSetting(id, isAdd2).subscribeOn(Schedulers.io())
    }

    override fun getStudents(): Observable<String> =
        RetrofitFactory.instance.getStudents().subscribeOn(Schedulers.io())

}
