package com.galvalin.baodao.ui.home.record.plan

import c.a.o
import com.galvalin.mvvm.repository.DataSource

/**
 * Each call emits the raw response as a String, and parsing is left to the caller.
 */
interface PlanRepository : DataSource{

    fun loadPlans() : o<String>
    fun batchSaveOrUpdatePlan(data : String) : o<String>

    /**
     * All ids go in one JSON string, not as separate arguments.
     */
    fun deletePlanByIds(idsJsonString : String) : o<String>
    fun updatePlanDay(planId : String,day : String) : o<String>
}
