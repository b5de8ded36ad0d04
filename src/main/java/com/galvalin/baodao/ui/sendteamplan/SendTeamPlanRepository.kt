/*
 * Sends a batch plan save as a JSON string to the data source and returns the response string as
 * an Observable.
 */
package com.galvalin.baodao.ui.sendteamplan

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable

class SendTeamPlanRepository(dataSource: SendTeamPlanService) :
    BaseRepository<SendTeamPlanService>(dataSource) {

    fun savePlan(planInfo: String): Observable<String> = dataSource.batchSaveOrUpdatePlan(planInfo)
}
