/*
 * Contract for loading a month's per-day write records and updating one plan's day, each as an
 * Observable string.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface EditPlanDataSource : DataSource {

    fun getMonthPlanWrite(month: String): Observable<String>

    fun updatePlanDay(id: String, planday: String): Observable<String>
}
