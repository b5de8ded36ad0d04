package com.galvalin.baodao.ui.home.record.plan

import c.a.o
import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.schedulers.Schedulers

class PlanRepository2(dataSource: PlanRepository) : BaseRepository<PlanRepository>(dataSource) {
    fun getPlanList(): o<String> = dataSource.loadPlans()

    fun savePlan(planInfo: String): o<String> = dataSource.batchSaveOrUpdatePlan(planInfo)

    /**
     * Only delete and day update add the io scheduler here. List and save rely on the data
     * source's own subscribeOn.
     */
    fun deletePlans(ids: String): o<String> = dataSource.deletePlanByIds(ids).subscribeOn(Schedulers.io())

    fun updatePlanDay3(id: String, planday: String): o<String> = dataSource.updatePlanDay(id, planday).subscribeOn(Schedulers.io())
}
