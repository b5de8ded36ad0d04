/*
 * Declares the month-plan data operations as Observables of raw String responses: students, a
 * date's plans, a keyed message setting, and batch saving and deleting plans.
 */
package com.galvalin.baodao.ui.home.record.monthplan

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

/**
 * Each call emits a String result.
 */
interface MonthPlanApi : DataSource {

    fun getStudents(): Observable<String>

    fun getPlans(date: String): Observable<String>

    fun getMessageSetting(key: String): Observable<String>

    fun updateSetting(key: String, value: Int): Observable<String>

    fun batchSaveOrUpdatePlan(plans: String): Observable<String>

    fun deletePlanByIds(ids: String): Observable<String>
}
