package com.galvalin.baodao.ui.team.trajectory

import c.a.o
import com.galvalin.mvvm.repository.DataSource

/**
 * Supplies growth reports as raw JSON text, which the view model parses.
 */
interface TrajectoryApi:DataSource {
    fun getGrowthReport(userId: String, chartType: Int, segmentIndex:Int): o<String>
}
