/*
 * Network-backed data source that forwards each call to the shared RetrofitFactory instance and
 * adds no parsing or caching.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EditPlanRemoteDataSource : EditPlanDataSource {

    override fun getMonthPlanWrite(month: String): Observable<String> {
        return RetrofitFactory.instance
                .getMonthPlanWrite(month)
                .subscribeOn(Schedulers.io())
    }

    override fun updatePlanDay(id: String, planday: String): Observable<String> {
        return RetrofitFactory.instance
                .updatePlanDay(id, planday)
                .subscribeOn(Schedulers.io())
    }
}
