/*
 * Data source contract for fetching a growth report as a string that callers parse as JSON.
 */
package com.galvalin.baodao.ui.team.trajectory

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface TrajectoryApi:DataSource {
    fun getGrowthReport(userId: String, chartType: Int, segmentIndex:Int): Observable<String>
}
