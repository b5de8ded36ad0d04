/*
 * Declares the sync's remote calls: batch saving or deleting daily entries and plans, and fetching
 * plans updated since a given time. Each call yields its response as a String Observable.
 */
package com.galvalin.baodao.ui.home.syn

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface SynDailyDataSource : DataSource {
    fun bathSaveOrUpdateDaily(userId: String, body: String): Observable<String>
    fun batchSaveOrUpdatePlan(planInfo: String): Observable<String>
    fun deletePlanByIds(ids: String): Observable<String>
    fun getUpdatePlanList2(updateTime: String): Observable<String>
    fun batchDeleteDaily(ids: String): Observable<String>
}
