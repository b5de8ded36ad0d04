/*
 * Declares three remote plan calls. Each takes one string and emits the response body as a string.
 */
package com.galvalin.baodao.ui.planinday

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface PlanInDayApi : DataSource {

    // 批量保存或更新计划
    fun batchSaveOrUpdatePlan(planInfo: String): Observable<String>
    // 按id列表删除计划
    fun deletePlanByIds(ids: String): Observable<String>
    // 按月获取计划写入列表
    fun getMonthPlanWrite(month: String): Observable<String>
}
