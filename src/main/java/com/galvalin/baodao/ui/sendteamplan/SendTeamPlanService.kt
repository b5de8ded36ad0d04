/*
 * Declares the data source call that batch-saves or updates plans from a JSON string.
 */
package com.galvalin.baodao.ui.sendteamplan

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface SendTeamPlanService : DataSource {

    fun batchSaveOrUpdatePlan(planInfo: String): Observable<String>

}
