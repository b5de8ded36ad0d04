package com.galvalin.baodao.ui.choosegroup

import c.a.i0.b_2
import c.a.o
import com.galvalin.mvvm.repository.BaseRepository

/**
 * Emits the raw response text; the view model parses status and data.
 */
class ChooseGroupRepository(dataSource: ChooseGroupDataSource) : BaseRepository<ChooseGroupDataSource>(dataSource) {
    // 在 io 线程订阅
    fun getTeamDatumList(): o<String> =
        dataSource.getTeamDatumList().b(b_2.b())
}
