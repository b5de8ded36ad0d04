/*
 * Declares the plan data operations, each returning an Observable of the raw String response.
 */
package com.galvalin.baodao.ui.home.record.plan

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface PlanRepository : DataSource{

    fun loadPlans() : Observable<String>
    fun batchSaveOrUpdatePlan(data : String) : Observable<String>

    fun deletePlanByIds(idsJsonString : String) : Observable<String>
    fun updatePlanDay(planId : String,day : String) : Observable<String>
}
